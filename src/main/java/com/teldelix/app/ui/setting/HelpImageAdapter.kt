/*
 * Binds the help image list into cards, drawing only the first three positions and treating the
 * final entry as the add tile. Clicks on a card or its delete control go to the adapter itself,
 * which reads the position from the view's tag. It then forwards the view and position to the
 * registered ImageItemListener. If no listener is set, clicks are silently dropped.
 */
package com.teldelix.app.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.teldelix.app.R
import com.teldelix.app.callback.DebouncedClickListener
import com.teldelix.app.callback.ViewClickListener
import com.teldelix.app.util.ImageLoader

class HelpImageAdapter(private val context: Context, private val images : ArrayList<Any>?) : RecyclerView.Adapter<HelpImageAdapter.ImageViewHolder>(), ViewClickListener {

    /**
     * Set after construction through setListener; stays null until then.
     */
    private var listener: ImageItemListener? = null

    interface ImageItemListener {
        fun onImageItemClick(v: View, position: Int)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Positions from 3 up are still counted but hidden. With three photos plus the tile (size
        // 4), position 3, the tile, is hidden, so no more images can be added.
        if (position < 3) {
            holder.item.visibility = View.VISIBLE
            // The last entry is the add tile, so it never gets a delete control.
            holder.delete.visibility = when(position) {
                images!!.size-1 -> View.GONE
                else -> View.VISIBLE
            }

            ImageLoader.loadRoundedImage(context, images!![position], 3, holder.imageView)
            holder.item.setOnClickListener(DebouncedClickListener(this))
            // Tags are reset on every bind because recycled holders would otherwise carry a stale
            // position into onClick.
            holder.item.tag = position

            holder.delete.setOnClickListener(DebouncedClickListener(this))
            holder.delete.tag = position
        } else {
            holder.item.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The list is expected to be non-null; null would throw here and in binding.
        return images!!.size
    }

    override fun onClick(v: View) {
        listener?.onImageItemClick(v, v.tag as Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_help_image, parent, false))
    }

    fun setListener(listener: ImageItemListener) {
        this.listener = listener
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: CardView = itemView.findViewById(R.id.help_item_all)
        val imageView: ImageView = itemView.findViewById(R.id.help_image)
        val delete: RelativeLayout = itemView.findViewById(R.id.help_delete)
    }
}
