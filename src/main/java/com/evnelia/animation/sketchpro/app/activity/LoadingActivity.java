/*
 * Shows a loading screen that cycles the images of one fixed catalog entry with an AutoScroller,
 * and launches LoadingCoroutine on the lifecycle scope with the start time. The scroller's pending
 * handler work is cleared on pause and resumed on resume, so it does not cycle while the screen is
 * hidden.
 */
package com.evnelia.animation.sketchpro.app.activity;

import com.evnelia.animation.sketchpro.app.util.AutoScroller;

import app.catalog.AnimationCatalog;

import kotlin.Lazy;

import app.ui.bindings.MultiSupplier;

import android.os.Bundle;
import android.os.Handler;

import app.ui.LoadingCoroutine;
import app.ui.FullscreenActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.LazyKt;

import databinding.LoadingBinding;

import app.model.AnimationTemplate;

import app.callbacks.ItemCallback;

import util.CoroutineBuilders;

public final class LoadingActivity extends FullscreenActivity {
   public static final int DEFAULT_STAGE = 0;
   public AutoScroller ticker;
   public final Lazy binding = LazyKt.lazy(new MultiSupplier(this, 11));

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(((LoadingBinding)this.binding.getValue()).root);
      // Takes entry 2 of catalog list 0, so that list needs at least three entries or get throws.
      AnimationTemplate category = (AnimationTemplate)AnimationCatalog.getCategories(0).get(2);
      AutoScroller newTicker = new AutoScroller(2);
      newTicker.start(category.startIndex, category.imageIds.size(), new ItemCallback(4, this, category));
      this.ticker = newTicker;
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadingCoroutine(this, System.currentTimeMillis(), null), 3);
   }

   @Override
   public final void onPause() {
      super.onPause();
      AutoScroller current = this.ticker;
      // ticker is null only before onCreate sets it; removeCallbacksAndMessages(null) drops every
      // queued runnable and message on the scroller's handler.
      if (current != null) {
         ((Handler)current.handler).removeCallbacksAndMessages(null);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      AutoScroller current = this.ticker;
      if (current != null) {
         current.resume();
      }

   }
}
