package com.evnelia.animation.sketchpro.app.activity

import app.adapters.AdOptionAdapter
import app.adapters.ImageListAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import bindings.AlbumBinding
import results.PickResultListener
import app.ui.bindings.MultiSupplier
import app.ui.AlbumClickListener
import app.ui.AlbumResultHandler
import app.ui.CallbackObserver
import app.ui.FullscreenActivity
import viewmodel.AlbumViewModel

class AlbumActivity : FullscreenActivity() {
    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * The binding is built lazily on first access, which happens at setContentView below, after
     * super.onCreate has run.
     */
    private val binding: AlbumBinding by lazy { MultiSupplier(this, 5).invoke() as AlbumBinding }
    /**
     * Registered while the activity is being constructed, because the Activity Result API only
     * accepts registration before the lifecycle reaches STARTED.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickResultListener(this, 5))

    private val viewModel by viewModels<AlbumViewModel>()

    private lateinit var gridAdapter: ImageListAdapter
    private lateinit var thumbnailAdapter: AdOptionAdapter

    private val selectedItems = mutableListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        gridAdapter = ImageListAdapter(
            this, AlbumResultHandler(this, 0)
        )
        thumbnailAdapter = AdOptionAdapter(this)

        viewModel.loadAlbums()
        // This observer is tied to the activity's lifecycle, so album updates are only delivered
        // while the activity is active and stop after it is destroyed.
        viewModel.albums.observe(this, CallbackObserver(
            0, AlbumResultHandler(this, 1)
        ))

        binding.gridRecycler.adapter = gridAdapter
        binding.thumbnailRecycler.adapter = thumbnailAdapter

        binding.backButton.setOnClickListener(AlbumClickListener(this, 0))
        binding.addButton.setOnClickListener(AlbumClickListener(this, 1))
        binding.allPhotosButton.setOnClickListener(AlbumClickListener(this, 2))
    }
}
