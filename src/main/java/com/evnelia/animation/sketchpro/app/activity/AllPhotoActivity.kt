/*
 * Lists the photos of one album, named by the ALBUM intent extra, in a single recycler. onCreate
 * reads that extra, creates the adapter and starts album loading. It hands the extra, which may be
 * null, to the callback that observes the loaded albums, then wires the back and done buttons.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.AdOptionAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import databinding.AllPhotoBinding
import loaders.PhotoLoadCallback
import results.PickResultListener
import app.ui.bindings.MultiSupplier
import app.ui.AllPhotoClickListener
import app.ui.CallbackObserver
import app.ui.FullscreenActivity
import model.GalleryItem
import viewmodel.AlbumViewModel

class AllPhotoActivity : FullscreenActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    private val binding: AllPhotoBinding by lazy { MultiSupplier(this, 6).invoke() as AllPhotoBinding }
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickResultListener(this, 6))

    private val viewModel by viewModels<AlbumViewModel>()

    lateinit var photoAdapter: AdOptionAdapter

    /**
     * Starts empty on each creation and is public, so code holding this activity can fill or read
     * it; nothing in onCreate adds to it.
     */
    val photos = mutableListOf<GalleryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val inputAlbum = intent.getStringExtra("ALBUM")

        photoAdapter = AdOptionAdapter(this)

        viewModel.loadAlbums()
        viewModel.albums.observe(this, CallbackObserver(
            1, PhotoLoadCallback(3, inputAlbum, this)
        ))

        binding.photoRecycler.adapter = photoAdapter

        binding.backButton.setOnClickListener(AllPhotoClickListener(this, 0))
        binding.doneButton.setOnClickListener(AllPhotoClickListener(this, 1))
    }
}
