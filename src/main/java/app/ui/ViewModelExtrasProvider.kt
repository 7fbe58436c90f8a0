package app.ui

import c.t_2
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default creation extras for ViewModel creation.
 */
class ViewModelExtrasProvider(
    private val owner: t_2,
    private val mode: Int,
) : Lambda<i0.b_2>(0), () -> i0.b_2 {

    /**
     * mode is never read; every call returns the owner's current extras.
     */
    override fun invoke(): i0.b_2 = owner.defaultViewModelCreationExtras
}
