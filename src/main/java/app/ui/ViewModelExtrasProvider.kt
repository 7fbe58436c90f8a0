package app.ui

import androidx.activity.ComponentActivity as t_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default creation extras for ViewModel creation.
 */
class ViewModelExtrasProvider(
    private val owner: t_2,
    private val mode: Int,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    /**
     * mode is never read; every call returns the owner's current extras.
     */
    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}
