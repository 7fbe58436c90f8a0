package com.evnelia.animation.sketchpro.app.activity

import android.os.Bundle
import app.adapters.MediaAdapter
import app.adapters.SortOrder
import app.animation.db.MyCreationsViewModel
import com.evnelia.animation.sketchpro.app.databinding.MyCreationsBinding
import app.ui.CallbackObserver
import app.ui.FullscreenActivity
import app.ui.ItemDialogAction
import app.ui.MyCreationsClickListener
import app.ui.MyCreationsItemAction
import app.ui.bindings.MultiSupplier

class MyCreationsActivity : FullscreenActivity() {

    private lateinit var adapter: MediaAdapter

    /**
     * Built lazily on first use, which happens in onCreate after super.onCreate, and
     * setContentView takes its root.
     */
    private val binding: MyCreationsBinding by lazy {
        MultiSupplier(
            this@MyCreationsActivity, 13
        ).createIntroBinding()
    }

    private var initialized = true
    private var sortOrder = SortOrder.NEWEST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val viewModel = MyCreationsViewModel(this)

        // The adapter starts with an empty list; rows arrive only through the observer registered
        // on getItems below.
        adapter = MediaAdapter(
            this,
            arrayListOf(),
            MyCreationsItemAction(this, 0),
            ItemDialogAction(this, viewModel)
        )

        binding.rvCreations.adapter = adapter

        // The activity is the lifecycle owner, so updates stop reaching the callback once it is
        // destroyed.
        viewModel.getItems().observe(this, CallbackObserver(3,  MyCreationsItemAction(this, 1)) )

        binding.btnBack.setOnClickListener(MyCreationsClickListener(this, 0))
        binding.btnSort.setOnClickListener(MyCreationsClickListener(this, 1))
        binding.btnSelect.setOnClickListener(MyCreationsClickListener(this, 2))
        binding.btnDelete.setOnClickListener(MyCreationsClickListener(this, 3))
    }

    companion object {
        const val defaultValue = 0
    }

}
