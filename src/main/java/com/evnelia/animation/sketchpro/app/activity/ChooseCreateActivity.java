/*
 * Shows the create screen with its create tab selected and sends the template and animation
 * buttons to one listener type with codes 0 and 1. It watches the animation_showed_ads table
 * through a Room LiveData bound to this activity's lifecycle. Back leaves the task and opens
 * HomeActivity.
 */
package com.evnelia.animation.sketchpro.app.activity;

import kotlin.Lazy;

import app.ui.bindings.MultiSupplier;
import app.ui.bindings.ColorPickerListener;

import android.content.Intent;
import android.os.Bundle;

import app.ui.FullscreenActivity;
import app.ui.ChooseCreateClickListener;
import app.ui.CallbackObserver;

import kotlin.LazyKt;

import app.animation.db.AnimationDatabaseHelper;
import app.animation.db.AnimationListQuery;
import app.animation.db.CreationRepository;

import databinding.ChooseCreateBinding;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.RoomSQLiteQuery;

public final class ChooseCreateActivity extends FullscreenActivity {
   public static final int DEFAULT_TAB = 0;
   /**
    * Built on the first getBinding() call and reused after that.
    */
   private final Lazy binding = LazyKt.lazy(new MultiSupplier(this, 8));

   public final ChooseCreateBinding getBinding() {
      return (ChooseCreateBinding)this.binding.getValue();
   }

   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      // finishAffinity() closes this activity and those below it in the task that share its
      // affinity, so HomeActivity starts with none of them behind it.
      this.finishAffinity();
      this.startActivity(new Intent(this, HomeActivity.class));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().root);
      this.getBinding().createTab.setSelected(true);
      this.getBinding().templateButton.setOnClickListener(new ChooseCreateClickListener(this, 0));
      this.getBinding().animationButton.setOnClickListener(new ChooseCreateClickListener(this, 1));
      new LinkedHashMap<>();
      new LinkedHashSet<>();
      CreationRepository repository = (new AnimationDatabaseHelper(this)).database.creationDao();
      // The query takes no bind arguments, hence 0.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM animation_showed_ads", 0);
      // Room reruns the query each time animation_showed_ads is invalidated and delivers results
      // only while this activity is started; the observer is removed on destroy.
      repository.database.getInvalidationTracker().createLiveData(new String[]{"animation_showed_ads"}, false, new AnimationListQuery(repository, query, 0)).observe(this, new CallbackObserver(2, new ColorPickerListener(this, 3)));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }
}
