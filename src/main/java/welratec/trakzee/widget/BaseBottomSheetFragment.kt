/*
 * Ties a bottom sheet's view binding to its view lifecycle. It creates the binding in onCreateView
 * and drops it in onDestroyView. For the loader, it relies on the host activity, which works only
 * when that host is a BaseActivity.
 */
package welratec.trakzee.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper

/**
 * Base of the app's bottom sheets: inflates the binding that the subclass names, and gives it the
 * session, messages and the loader of the screen that shows it.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null
    /**
     * Reading this outside that window throws a NullPointerException through the !! operator.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Created on first use, and requireContext throws if the sheet is not yet attached then.
     */
    val helper: SessionHelper by lazy { SessionHelper(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is gone, so the sheet holds no views once they are destroyed.
        _binding = null
    }

    fun showError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    fun showLoading() {
        (activity as? BaseActivity<*>)?.showLoader(true)
    }

    fun dismissLoading() {
        (activity as? BaseActivity<*>)?.hideLoader()
    }

    /**
     * Needs an attached context, because requireContext throws otherwise.
     */
    fun isInternetAvailable() = BaseActivity.isNetworkAvailable(requireContext())

    fun showNoInternetError() = showError(getString(R.string.no_internet_connection))
}
