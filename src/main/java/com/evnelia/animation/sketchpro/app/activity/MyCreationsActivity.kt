/*
 * Displays saved creations in rvCreations. onCreate inflates the binding, builds one
 * MyCreationsViewModel and creates a MediaAdapter that starts with an empty list. It then observes
 * the view model's items through a CallbackObserver that wraps a MyCreationsItemAction. Back, tab
 * and delete clicks go to MyCreationsClickListener instances, which receive this activity and can
 * reach its views through getBinding.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.os.Bundle
import app.adapters.MediaAdapter
import app.adapters.SortOrder
import app.animation.db.MyCreationsViewModel
import databinding.MyCreationsBinding
import app.ui.CallbackObserver
import app.ui.FullscreenActivity
import app.ui.ItemDialogAction
import app.ui.MyCreationsClickListener
import app.ui.MyCreationsItemAction
import app.ui.bindings.MultiSupplier

class MyCreationsActivity : FullscreenActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MediaAdapter

    /**
     * Built lazily on first use, which happens in onCreate after super.onCreate, and
     * setContentView takes its root.
     */
    // getBinding() below is the listeners' accessor; the lazy property's own JVM getter takes another name.
    @get:JvmName("lazyBinding")
    private val binding: MyCreationsBinding by lazy {
        MultiSupplier(
            this@MyCreationsActivity, 13
        ).invoke() as MyCreationsBinding
    }

    var initialized = true
    var sortOrder = SortOrder.NEWEST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This one instance is handed to ItemDialogAction and also observed below, so the item
        // dialog and the list work with the same view model.
        val viewModel = MyCreationsViewModel(this)

        adapter = MediaAdapter(
            this,
            arrayListOf(),
            MyCreationsItemAction(this, 0),
            ItemDialogAction(this, viewModel, 0)
        )

        binding.rvCreations.adapter = adapter

        viewModel.getItems().observe(this, CallbackObserver(3,  MyCreationsItemAction(this, 1)) )

        binding.btnBack.setOnClickListener(MyCreationsClickListener(this, 0))
        binding.initializedTab.setOnClickListener(MyCreationsClickListener(this, 1))
        binding.otherTab.setOnClickListener(MyCreationsClickListener(this, 2))
        binding.btnDelete.setOnClickListener(MyCreationsClickListener(this, 3))
    }

    /**
     * Plain accessor for the private lazy binding; calling it before onCreate builds the binding
     * at that moment.
     */
    fun getBinding(): MyCreationsBinding = binding

    companion object {
        const val defaultValue = 0
    }

}
