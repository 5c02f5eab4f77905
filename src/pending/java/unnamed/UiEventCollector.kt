/*
 * Sends each emitted value to one of several unrelated handlers, chosen by a numeric kind, and
 * casts target to the type that kind expects. Kinds 0, 1, 2 and 5 move values along: they reload a
 * ContentLoader, forward to a channel, store a value and abort collection, or keep the latest
 * value. Kinds 3, 4, 6 and 7 render UI state into the search, transaction and user screens, and
 * any other kind renders a sales-bill PDF state. If a kind is paired with the wrong target or
 * value type, the first cast throws ClassCastException.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import pribedor.carrot.activity.TxListActivity
import pribedor.carrot.activity.UserInfoActivity
import pribedor.carrot.activity.WelcomeSalesBillPdfActivity
import pribedor.carrot.fragment.search.SearchEmptyResultFragment
import pribedor.carrot.fragment.search.SearchHomeFragment
import pribedor.carrot.production.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind is fixed at construction and decides every emit, so callers must pair it with a target of
 * the matching type.
 */
class UiEventCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val instance = target as ContentLoader
                // An update that arrives during a load starts no second reload. Any other state
                // forces one.
                if (instance.stateHolder.current() !is LoadingState) {
                    ContentLoader.reload(instance, true)
                }
            }

            1 -> {
                // Null is never sent on the channel; it is replaced by NullPlaceholder.value, so
                // receivers get the placeholder.
                val t = value ?: NullPlaceholder.value
                (target as FlowInput)
                    .channel
                    .send(t)
            }

            2 -> {
                val instance = target as ValueRef
                instance.value = value
                // Throwing right after the store ends the collection, so only the value emitted at
                // that point is kept. The exception carries this collector.
                throw CollectionAbortedException(this)
            }

            3 -> {
                val instance = value as SearchHomeUiState
                val searchEmptyResultFragment = target as SearchEmptyResultFragment
                val s = instance.mainItem
                // A missing main item submits an empty list, which clears the main adapter.
                val set = if (s != null) RdnSequenceBuilder.wrap(s) else emptyList()
                searchEmptyResultFragment.adapter?.submitList(set)
                searchEmptyResultFragment.footerAdapter?.submitList(instance.footerItems)
                searchEmptyResultFragment.headerAdapter?.submitList(instance.headerItems)
                // Every new state scrolls the list back to the top, so fresh results start at
                // position 0.
                searchEmptyResultFragment.getBinding2().recyclerView.scrollToPosition(0)
            }

            4 -> {
                val instance = value as SearchHomeContentState
                val instance2 = target as SearchHomeFragment
                val z = instance.isLoading
                if (z) {
                    instance2.getBinding3().sflSkeletonView.startShimmer()
                } else {
                    instance2.getBinding3().sflSkeletonView.stopShimmer()
                }
                val skeletonView = instance2.getBinding3().sflSkeletonView
                // 0 is View.VISIBLE, so the skeleton shows and shimmers only while loading.
                skeletonView.visibility = if (z) 0 else View.GONE
                instance2.getBinding3().swipeRefreshLayout.isRefreshing = instance.isRefreshing
                val searchHomeAdapter = instance2.adapter
                if (searchHomeAdapter != null) {
                    val items = instance.items
                    // An empty item list submits emptyList() in place of a wrapped sequence.
                    val set2 = if (!items.isEmpty()) RdnSequenceBuilder.wrap(items) else emptyList()
                    searchHomeAdapter.submitList(set2)
                }
                instance2.footerAdapter?.submitList(instance.footerItems)
                val s2 = instance.message
                if (s2 != null) {
                    val context = instance2.context
                    // The alert is skipped when the fragment has no context, for example when it
                    // is detached.
                    if (context != null) {
                        AlertHelper.showAlert(context, s2.text, instance2.getString(R.string.close))
                    }
                }
            }

            5 -> {
                val instance = (target as LatestValueHolder).reference
                // The reference holds only the latest value, because each emission replaces the
                // previous one.
                instance.set(value as HeldValue)
            }

            6 -> {
                val instance = value as TxListUiState
                val activity = target as TxListActivity
                val txlistBinding =
                    (activity.bindingLazy.value as TxListBinding)
                txlistBinding.swipeRefreshLayout.isRefreshing = instance.isRefreshing
                (activity.bindingLazy.value as TxListBinding).statusView.visibility =
                    if (instance.showStatusView) View.VISIBLE else View.GONE
                activity.adapter?.submitList(instance.items)
                // Return early on a null message; since the alert is the last step, only the alert
                // is skipped.
                val s3 = instance.message ?: return
                AlertHelper.showAlert(
                    activity,
                    s3.text,
                    activity.getString(
                        R.string.close
                    )
                )
            }

            7 -> {
                val instance = value as UserInfoUiState
                val activity = target as UserInfoActivity
                val instance2 = instance.isLoading
                // The dialog follows isLoading on every state: it is shown while loading and
                // dismissed otherwise.
                if (instance2) {
                    (activity.state.value as DialogHolder).dialog.show()
                } else {
                    (activity.state.value as DialogHolder).dialog.dismiss()
                }
                val B2 =
                    (activity.bindingLazy.value as UserInfoBinding)
                B2.swipeRefreshLayout.isRefreshing = instance.isRefreshing
                // The CommitCallback is passed along with the list as its second argument.
                activity.adapter?.submitList(instance.items, CommitCallback(22, activity))
                val message = instance.message
                if (message != null) {
                    AlertHelper.showAlert(activity, message.text, activity.getString(R.string.close))
                }
            }

            else -> {
                val instance = value as SalesBillPdfUiState
                val pdfActivity = target as WelcomeSalesBillPdfActivity
                // A loading state opens a progress dialog, and any other state dismisses it.
                if (instance.isLoading) {
                    (pdfActivity.dialogHelper.value as DialogHelper)
                        .showProgressDialog(
                            R.string.dialog_query_title,
                            R.drawable.ic_write,
                            pdfActivity.getString(R.string.dialog_wait_for_little)
                        )
                } else {
                    (pdfActivity.dialogHelper.value as DialogHelper).dismissDialog()
                }
                val bArr = instance.pdfBytes
                // Null or empty bytes skip writing and preview, but the message is still handled.
                if (bArr != null && bArr.isNotEmpty()) {
                    // The name is fixed and the file sits in the cache directory, so each new PDF
                    // overwrites the last one.
                    val file = File(pdfActivity.cacheDir, "신용카드_매출전표.pdf")
                    // use closes the stream even when write throws.
                    FileOutputStream(file).use { fileOutputStream2 ->
                        fileOutputStream2.write(bArr)
                    }
                    // The preview opens only if the file exists as a regular file after the write.
                    if (file.isFile) {
                        val fromFile = Uri.fromFile(file)
                        val pdfPreviewDialogFragment = PdfPreviewFragment()
                        // The preview fragment gets the file's URI under the "pdf_uri" argument
                        // key.
                        pdfPreviewDialogFragment.arguments = Bundle().apply {
                            putParcelable("pdf_uri", fromFile)
                        }
                        pdfPreviewDialogFragment.show(
                            pdfActivity.supportFragmentManager,
                            "PdfPreviewDialogFragment"
                        )
                    }
                }
                // A message is shown as an alert after the dialog and preview steps, whether or
                // not loading is in progress.
                val s = instance.message
                if (s != null) {
                    AlertHelper.showAlert(
                        pdfActivity,
                        s.text,
                        pdfActivity.getString(R.string.close)
                    )
                }
            }
        }
    }
}
