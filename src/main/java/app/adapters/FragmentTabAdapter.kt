/*
 * Serves a caller-supplied list of fragments as pages, taking the page count and each page
 * directly from that list.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(val fragments: ArrayList<Fragment>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the stored instance rather than building a new one, so repeated calls for a
     * position return the same object.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

}
