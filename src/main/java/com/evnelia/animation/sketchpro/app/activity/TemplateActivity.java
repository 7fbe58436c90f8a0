/*
 * Lists the templates of one catalog list, chosen by the KEY_TEMPLATE extra and kept in
 * templateList, and gives the screen a title for that list. Shown-ads rows from the view model go
 * to TemplateListCallback together with the list number. Choosing a template opens
 * PreviewGuideActivity and finishes this screen, and the back button goes to
 * NavigationClickListener.
 */
package com.evnelia.animation.sketchpro.app.activity;

import kotlin.Lazy;

import app.ui.bindings.MultiSupplier;

import android.content.Intent;
import android.os.Bundle;

import app.ui.TemplateListCallback;
import app.ui.MultiTypeFactory;
import app.ui.CallbackObserver;
import app.ui.FullscreenActivity;
import app.ui.NavigationClickListener;

import kotlin.LazyKt;

import app.adapters.AdOptionAdapter;

import app.animation.db.MyCreationsViewModel;
import app.animation.db.CreationRepository;

import databinding.TemplateBinding;
import com.evnelia.animation.sketchpro.app.R;

public final class TemplateActivity extends FullscreenActivity {
   public static final int DEFAULT_TYPE = 0;
   public AdOptionAdapter adapter;
   public MyCreationsViewModel viewModel;
   private final Lazy binding = LazyKt.lazy(new MultiSupplier(this, 19));

   /** The catalog list shown here (KEY_TEMPLATE); a recorded shown ad names it. */
   public int templateList;

   /** The database access of the shown-ads list; null before onCreate. */
   public final CreationRepository getRepository() {
      return this.viewModel == null ? null : this.viewModel.getRepository();
   }

   /** A template of list animIndex was chosen: open its preview. */
   public final void selectTemplate(int animIndex, int position) {
      this.openPreview(animIndex, position);
   }

   public final TemplateBinding getBinding() {
      return (TemplateBinding)this.binding.getValue();
   }

   /**
    * Passes the list and position under KEY_ANIM_GUIDE and KEY_POSITION_ANIM_GUIDE, the keys
    * ProgressActivity reads for its guide; MultiTypeFactory.initCache() runs before the new screen
    * starts.
    */
   public final void openPreview(int animIndex, int position) {
      MultiTypeFactory.initCache();
      this.startActivity((new Intent(this, PreviewGuideActivity.class)).putExtra("KEY_ANIM_GUIDE", animIndex).putExtra("KEY_POSITION_ANIM_GUIDE", position));
      // Finishing drops this list from the back stack.
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().root);
      // A missing extra means list 0.
      int template = this.getIntent().getIntExtra("KEY_TEMPLATE", 0);
      this.templateList = template;
      // List 0 uses title_0, 1 uses title_1, 2 and 3 both use title_2, 4 uses title_4 and 5 uses
      // title_5; any other value keeps the layout's own title. For example, KEY_TEMPLATE 3 shows
      // template_list_title_2.
      if (template != 0) {
         if (template != 1) {
            if (template != 2) {
               if (template != 3) {
                  if (template != 4) {
                     if (template == 5) {
                        this.getBinding().titleText.setText(this.getString(R.string.template_list_title_5));
                     }
                  } else {
                     this.getBinding().titleText.setText(this.getString(R.string.template_list_title_4));
                  }
               } else {
                  this.getBinding().titleText.setText(this.getString(R.string.template_list_title_2));
               }
            } else {
               this.getBinding().titleText.setText(this.getString(R.string.template_list_title_2));
            }
         } else {
            this.getBinding().titleText.setText(this.getString(R.string.template_list_title_1));
         }
      } else {
         this.getBinding().titleText.setText(this.getString(R.string.template_list_title_0));
      }

      // From here on getRepository() returns the view model's repository instead of null.
      this.viewModel = new MyCreationsViewModel(this);
      // Observed with this activity as owner, so updates stop at destroy; each shown-ads list
      // reaches TemplateListCallback along with the list number.
      this.viewModel.getShowedAds().observe(this, new CallbackObserver(4, (kotlin.jvm.functions.Function1) new TemplateListCallback(this, template)));
      this.getBinding().backButton.setOnClickListener(new NavigationClickListener(this, 4));
   }
}
