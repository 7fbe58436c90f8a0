/*
 * Runs a progress screen that ignores back presses, optionally resolves a guide template from its
 * intent, and starts ProgressLaunchTask on the lifecycle scope. The guide fields stay at their
 * defaults (0 and null) unless the intent marks a guide and GifExporter.settings.showGuide is set.
 */
package com.evnelia.animation.sketchpro.app.activity;

import kotlin.Lazy;

import app.ui.bindings.MultiSupplier;

import android.os.Bundle;

import app.ui.ProgressLaunchTask;
import app.ui.FullscreenActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.LazyKt;

import app.animation.db.MyCreationsViewModel;

import databinding.ProgressBinding;

import java.util.ArrayList;

import app.model.AnimationTemplate;

import app.consent.GifExporter;

import app.catalog.AnimationCatalog;

import util.CoroutineBuilders;

public final class ProgressActivity extends FullscreenActivity {
   public static final int DEFAULT_FLAG = 0;
   public int animIndex;
   public AnimationTemplate guideCategory;
   public boolean isGuide;
   public int positionIndex;
   public final Lazy binding = LazyKt.lazy(new MultiSupplier(this, 15));
   public final MyCreationsViewModel viewModel = new MyCreationsViewModel(this);

   /**
    * Left empty so the back key does nothing while this screen is up.
    */
   @Override
   public final void onBackPressed() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(((ProgressBinding)this.binding.getValue()).root);
      // A missing KEY_IS_GUIDE counts as a guide, since the default is true.
      boolean guide = this.getIntent().getBooleanExtra("KEY_IS_GUIDE", true);
      this.isGuide = guide;
      if (guide && GifExporter.settings.showGuide) {
         // Without the extras, animIndex becomes -1 and positionIndex 0, and those values go to
         // the catalog lookup.
         this.animIndex = this.getIntent().getIntExtra("KEY_ANIM_GUIDE", -1);
         this.positionIndex = this.getIntent().getIntExtra("KEY_POSITION_ANIM_GUIDE", 0);
         this.guideCategory = (AnimationTemplate)AnimationCatalog.getCategories(this.animIndex).get(this.positionIndex);
      }

      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ProgressLaunchTask(this, null), 3);
   }

   @Override
   public final void onResume() {
      super.onResume();
      ArrayList frames = GifExporter.frames;
      // Resets GifExporter.isOpen each time this screen resumes.
      if (GifExporter.isOpen) {
         GifExporter.isOpen = false;
      }

   }
}
