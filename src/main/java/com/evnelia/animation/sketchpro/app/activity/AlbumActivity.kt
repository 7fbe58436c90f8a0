/*
 * Shows the device's albums in two lists, a grid and a thumbnail strip, each fed by its own
 * adapter. onCreate inflates the binding, builds both adapters, asks the view model to load albums
 * and observes the result, then wires the back, add and all-photos buttons. Every handler and
 * listener is built with this activity. The launcher, the adapters and the selected-item list are
 * public, so code holding the activity can reach them.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.AdOptionAdapter
import app.adapters.ImageListAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import databinding.AlbumBinding
import results.PickResultListener
import app.ui.bindings.MultiSupplier
import app.ui.AlbumClickListener
import app.ui.AlbumResultHandler
import app.ui.CallbackObserver
import app.ui.FullscreenActivity
import model.GalleryItem
import viewmodel.AlbumViewModel

class AlbumActivity : FullscreenActivity() {
    companion object {
        const val INITIAL_TAB = 0
    }

    val binding: AlbumBinding by lazy { MultiSupplier(this, 5).invoke() as AlbumBinding }
    /**
     * Registered as a field initializer, so it exists before the activity is STARTED, which
     * registerForActivityResult requires.
     */
    val pickMultipleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickResultListener(this, 5))

    private val viewModel by viewModels<AlbumViewModel>()

    /**
     * Both lateinit adapters are assigned in onCreate before the observer and click listeners are
     * attached; reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gridAdapter: ImageListAdapter
    lateinit var thumbnailAdapter: AdOptionAdapter

    private val selectedItems = mutableListOf<GalleryItem>()

    /** Every picture loaded; the thumbnail strip's selected position indexes it. */
    fun getSelectedItems(): MutableList<GalleryItem> = selectedItems

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        gridAdapter = ImageListAdapter(
            this, AlbumResultHandler(this, 0)
        )
        thumbnailAdapter = AdOptionAdapter(this)

        viewModel.loadAlbums()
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
