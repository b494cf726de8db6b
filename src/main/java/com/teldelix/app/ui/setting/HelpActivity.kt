/*
 * Hosts the help screen, with a text field, a live character counter, a horizontal strip of chosen
 * images and a submit button. imageList must be filled by initData before initEvents builds the
 * adapter on it, or the lateinit access throws. The list starts with just the add-tile drawable,
 * and picked paths are inserted at index 0 so that tile stays last. The adapter reports clicks
 * back through onImageItemClick. The content field is written by HelpTextWatcher and read by
 * HelpContentFocusListener.
 */
package com.teldelix.app.ui.setting

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.teldelix.app.R
import com.teldelix.app.config.AppConfig
import com.teldelix.app.base.BaseActivity
import com.teldelix.app.callback.DebouncedClickListener
import com.teldelix.app.util.AppUtils
import com.teldelix.app.util.ToastUtils

class HelpActivity : BaseActivity(), HelpImageAdapter.ImageItemListener {

    private lateinit var imageList : ArrayList<Any>
    private lateinit var mAdapter : HelpImageAdapter
    /**
     * Mirror of the field text, kept current by HelpTextWatcher, so other listeners need not read
     * the view.
     */
    var content: String = ""

    override fun onNetworkAvailable() {
    }

    override fun onNoNetwork() {
    }

    override fun reloadOnResume() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch-down anywhere hides the keyboard and clears the field's focus, which lets
        // the focus listener put the hint back when nothing is typed.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            findViewById<EditText>(R.id.help_content)?.let {
                AppUtils.hideKeyboard(this, it)
                it.clearFocus()
            }
        }
        // Falls back to onTouchEvent only when normal dispatch did not consume the event.
        return super.dispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    override fun getLayoutId() = R.layout.activity_help

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(findViewById<LinearLayout>(R.id.title_bar)).init()
    }

    override fun initEvents() {
        findViewById<TextView>(R.id.title_text).text = getString(R.string.help_title)
        findViewById<RelativeLayout>(R.id.back_to_previous).setOnClickListener(BackClickListener(this))

        findViewById<EditText>(R.id.help_content).onFocusChangeListener = HelpContentFocusListener(this)
        findViewById<EditText>(R.id.help_content).addTextChangedListener(HelpTextWatcher(this))

        findViewById<TextView>(R.id.help_commit).background = AppUtils.createRoundedStrokeDrawable(20, ContextCompat.getColor(this, R.color.colorVip), true, 0)
        findViewById<TextView>(R.id.help_commit).setOnClickListener(DebouncedClickListener(CommitClickListener(this)))

        // The adapter holds this same list instance, so changes here followed by a notify call
        // redraw the strip.
        mAdapter = HelpImageAdapter(this, imageList)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        mAdapter.setListener(this)
    }

    override fun initData() {
        // Seeds the list with the add tile's resource id, an Int, while picked entries are String
        // paths, hence the Any element type.
        imageList = arrayOf((R.drawable.add_bg)).toCollection(ArrayList())
    }

    override fun onImageItemClick(v: View, position: Int) {
        // The picker opens when only the add tile exists or the last item (the tile) is clicked.
        // For example, two photos plus the tile gives size 3, so clicking position 2 allows 4-3=1
        // more image.
        if (imageList.size <= 1 || position == imageList.size - 1) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.ImageSelector)
                .minSelectNum(1)
                .maxSelectNum(4-imageList.size)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(false)
                .imageFormat(".png")
                .compress(false)
                .setOutputCameraPath(AppConfig.CAMERA_PATH)
                .minimumCompressSize(1024)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            // Other positions act only when the click came from the delete control; a click on the
            // card itself does nothing.
            when (v.id) {
                R.id.help_delete -> {
                    // Removing a photo keeps the tile last, because it is always the final
                    // element.
                    imageList.removeAt(position)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            PictureSelector.obtainMultipleResult(data).forEach {
                val path = it.path
                // The extension test is case-insensitive. Each accepted path goes to the front, so
                // selection order reverses: picking A then B yields [B, A, tile].
                if (path.lowercase().endsWith(".jpg") || path.lowercase().endsWith(".png") || path.lowercase().endsWith(".jpeg")) {
                    imageList.add(0, path)
                } else {
                    ToastUtils.showToast(getString(R.string.file_type_error))
                }
            }
            // The strip is refreshed once after the whole batch, not per image.
            mAdapter.notifyDataSetChanged()
        }
    }
}
