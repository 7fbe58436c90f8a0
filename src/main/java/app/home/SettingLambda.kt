/*
 * Callback taking two ints and a Boolean that calls MultiTypeFactory.initCache and then starts the
 * guide preview activity from the given fragment, sending the two ints as the KEY_ANIM_GUIDE and
 * KEY_POSITION_ANIM_GUIDE extras.
 */
package app.home

import android.content.Context
import android.content.Intent
import app.ui.MultiTypeFactory
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity

class SettingLambda(private val fragment: TemplatesFragment, private val context: Context) : Function3<Int, Int, Boolean, Unit> {
    override fun invoke(animGuide: Int, positionAnimGuide: Int, boolean: Boolean) {
        MultiTypeFactory.initCache()
        fragment.startActivity(
            Intent(fragment.context, PreviewGuideActivity::class.java).putExtra(
                "KEY_ANIM_GUIDE", animGuide
            ).putExtra("KEY_POSITION_ANIM_GUIDE", positionAnimGuide)
        )
    }
}
