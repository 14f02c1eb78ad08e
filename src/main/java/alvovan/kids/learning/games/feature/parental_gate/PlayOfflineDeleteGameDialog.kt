/*
 * Shows the album bound into its layout and closes on either button, running the delete callback
 * only on confirm. Both the album and the callback are set on the instance by newInstance and are
 * not in the arguments; in an instance that did not come from newInstance both are null, so the
 * item binding gets null and confirm only closes.
 */
package alvovan.kids.learning.games.feature.parental_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvovan.lib.server.entities.AlbumStore
import alvovan.kids.learning.games.databinding.DialogDeleteGameBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

/**
 * Asks before a downloaded game is removed from the device.
 */
class PlayOfflineDeleteGameDialog : BaseDialog() {

    private var albumStore: AlbumStore? = null
    private var onDelete: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogDeleteGameBinding.inflate(inflater)
        binding.item = albumStore
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // The callback runs before dismiss, so deletion starts even though the dialog then
            // closes.
            onDelete?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(albumStore: AlbumStore, onDelete: () -> Unit) = PlayOfflineDeleteGameDialog().apply {
            this.albumStore = albumStore
            this.onDelete = onDelete
            arguments = Bundle()
        }
    }
}
