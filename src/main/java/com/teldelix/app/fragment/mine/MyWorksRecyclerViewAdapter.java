/*
 * Shows the user's works as rows, each with a cover, play count, title, duration and a nested list
 * of short videos. The nested list is built from the work's child list plus the files found in the
 * work's cache folder. A full bind rebuilds a row, while partial binds keyed by payload strings
 * update only the publish state, download visibility, progress, or the nested list after editing.
 * Clicks on row controls go to one OnItemClickListener with the row position read from the view
 * tag, and clicks in nested lists go to OnItemChildClickListener.
 */
package com.teldelix.app.fragment.mine;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.MyWorksBean;
import com.teldelix.app.model.ShortVideoBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.view.progress.HorizontalProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * mine.MyWorks adapter
 */
public class MyWorksRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener,ItemShortVideoRecyclerViewAdapter.OnItemClickListener{

    /**
     * Held by reference, not copied, so changes the caller makes to the list or its beans show on
     * the next bind; getItemCount reads its size directly.
     */
    private final List<MyWorksBean> works;
    private final Context context;
    /**
     * The nested adapter for each row position. It is written on every full bind and read back by
     * the "edit_complete" payload.
     */
    private SparseArray<ItemShortVideoRecyclerViewAdapter> itemAdapters = new SparseArray<>();

    public MyWorksRecyclerViewAdapter(Context context, List<MyWorksBean> values) {
        this.context = context;
        works = values;
    }

    /**
     * Receives every row control click. With no listener set, onClick drops those clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    /**
     * Receives clicks from the nested short video lists, relayed through onItemClick.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Rows map one to one onto the works list.
        return works.size();
    }

    /**
     * Full bind. Every visibility, listener and tag is set again so that a recycled holder carries
     * nothing over from its previous row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {
        // Returns before touching the holder when the works list is empty.
        if (AppUtils.isListEmpty(works)) return;
        final ViewHolder holder = (ViewHolder) holders;
        // This local works shadows the field from here on, which is why the list is reached
        // through this.works.
        MyWorksBean works = this.works.get(position);
        ImageLoader.loadImage(context, works.getX010Coverpicture(), holder.mMyWorksCover);
        // Appending "" turns the count into a String, so setText shows the number as text rather
        // than taking an int overload.
        holder.mReadCount.setText(works.getX010Playcount()+"");
        holder.mWorksTitle.setText(works.getX010Title());
        // The duration is cast to whole seconds before formatting.
        holder.mWorksTime.setText(DateUtils.formatDuration((int)works.getX010Durationsecond()));

        // When isNoMe is set, the publish, feature and more controls are hidden and no listener is
        // set on more. Else branch makes them visible again, so a recycled row does not keep
        // whatever visibility it had. A full bind shows no download in progress.
        holder.mDownloadView.setVisibility(View.GONE);
        if(works.isNoMe()){
            holder.mPublishView.setVisibility(View.GONE);
            holder.mWorksFeature.setVisibility(View.GONE);
            holder.mWorksMore.setVisibility(View.GONE);
        }else{
            holder.mPublishView.setVisibility(View.VISIBLE);
            holder.mWorksFeature.setVisibility(View.VISIBLE);
            holder.mWorksMore.setVisibility(View.VISIBLE);
            //0：公开，1：私密
            holder.mPrivacyIcon.setVisibility(works.getX010Ispublic()== 0 ? View.VISIBLE:View.GONE);
            holder.mWorksPublishText.setText(works.getX010Ispublic() == 0 ? context.getString(R.string.open):context.getString(R.string.privacy));
            // Only rows not flagged isNoMe give the more icon a listener and tag. When a recycled
            // row turns isNoMe the icon is hidden, so a listener left on it from before cannot be
            // clicked.
            holder.mWorksMore.setOnClickListener(new DebouncedClickListener(this));
            holder.mWorksMore.setTag(position);
        }

        // Builds the nested list: the work's child videos come first, then one entry per file
        // under cacheRoot plus the composition code, each carrying only the file's absolute path
        // as its download link. For example, two child videos and three cached files give five
        // entries.
        String compositioncode = works.getX010Compositioncode();
        List<ShortVideoBean> childList = works.getChildList();
        File downFile = new File(AppConfig.cacheRoot + compositioncode +File.separator);
        // listFiles returns null when the folder does not exist or cannot be read, and the check
        // below treats that like an empty folder.
        File[] sourceFiles = downFile.listFiles();
        List<ShortVideoBean> fileList = new ArrayList<>();
        if(sourceFiles != null && sourceFiles.length > 0){
            for(int i=0;i<sourceFiles.length;i++){
                ShortVideoBean file = new ShortVideoBean();
                file.setX066DownloadLink(sourceFiles[i].getAbsolutePath());
                fileList.add(file);
            }
        }
        List<ShortVideoBean> allList = new ArrayList<>();
        allList.addAll(childList);
        allList.addAll(fileList);
        // The combined list is stored on the bean so the "edit_complete" payload can later filter
        // and refill it.
        works.setAllList(allList);
        // A new nested adapter and layout manager are made on each full bind. The row position is
        // passed in so that child clicks can report their parent row.
        ItemShortVideoRecyclerViewAdapter shortAdapter = new ItemShortVideoRecyclerViewAdapter(context, allList,position);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.mShortRecyclerView.setLayoutManager(manager);
        holder.mShortRecyclerView.setAdapter(shortAdapter);
        shortAdapter.setListener(this);
        // append stores the adapter under this position, replacing the one from any earlier bind
        // of the same position.
        itemAdapters.append(position,shortAdapter);
        //操作
        holder.mPublishView.setOnClickListener(new DebouncedClickListener(this));
        // Each control gets its own debounced wrapper around this adapter and a tag with the
        // current position, which onClick reads back. The tag is refreshed on every full bind, so
        // a recycled view reports its new row.
        holder.mPublishView.setTag(position);
        holder.mWorksDownload.setOnClickListener(new DebouncedClickListener(this));
        holder.mWorksDownload.setTag(position);
        holder.mDowonloadCancel.setOnClickListener(new DebouncedClickListener(this));
        holder.mDowonloadCancel.setTag(position);
        holder.mWorksEditor.setOnClickListener(new DebouncedClickListener(this));
        holder.mWorksEditor.setTag(position);
        holder.mItemView.setOnClickListener(new DebouncedClickListener(this));
        holder.mItemView.setTag(position);
    }

    private OnItemClickListener itemClickListener = null;
    private OnItemChildClickListener itemChildClickListener = null;

    /**
     * One handler serves more, publish, download, cancel, editor and the whole row. The listener
     * tells them apart by the view and gets the position from the tag, which is unboxed to int.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_works,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Called by each nested adapter; both positions pass through unchanged.
     */
    @Override
    public void onItemClick(View view, int parentPosition, int childPosition) {
        if (itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(view,parentPosition,childPosition);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class.
     * They carry no listeners until onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mine_works_cover)
        ImageView mMyWorksCover;
        @BindView(R.id.mine_works_read_count)
        TextView mReadCount;
        @BindView(R.id.mine_works_title)
        TextView mWorksTitle;
        @BindView(R.id.mine_works_more)
        ImageView mWorksMore;
        @BindView(R.id.mine_works_time)
        TextView mWorksTime;
        //发布
        @BindView(R.id.mine_works_publish)
        LinearLayout mPublishView;
        @BindView(R.id.mine_works_privacy_icon)
        ImageView mPrivacyIcon;
        @BindView(R.id.mine_works_publish_text)
        TextView mWorksPublishText;
        //下载、编辑、已下载
        @BindView(R.id.mine_item_feature)
        LinearLayout mWorksFeature;
        @BindView(R.id.mine_works_download)
        ImageView mWorksDownload;
        @BindView(R.id.mine_works_editor)
        ImageView mWorksEditor;
        //下载中
        @BindView(R.id.mine_item_download_layout)
        LinearLayout mDownloadView;
        @BindView(R.id.mine_progressBar)
        HorizontalProgressBar mProgressBar;
        @BindView(R.id.mine_works_download_cancel)
        ImageView mDowonloadCancel;
        @BindView(R.id.shortVideoRecyclerView)
        RecyclerView mShortRecyclerView;
        //父条目
        @BindView(R.id.mine_item_layout)
        LinearLayout mItemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public interface OnItemChildClickListener{
        void onItemChildClick(View view,int parentPosition, int childPosition);
    }

    /**
     * Payload bind. An empty payload list falls back to the full bind. Otherwise the first payload
     * picks the branch, except "download_end", which matches if it appears anywhere. Branches are
     * tested in order, so a first payload of "download_start" wins over a later "download_end".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        if(AppUtils.isListEmpty(list)){
            onBindViewHolder(viewHolder,position);
            return;
        }
        ViewHolder holder = (ViewHolder)viewHolder;
        MyWorksBean works = this.works.get(position);
        String compositioncode = works.getX010Compositioncode();
        // Repeats the publish icon and text logic of the full bind after the bean's public flag
        // has changed.
        if(list.get(0).equals("publish_composition")){
            holder.mPrivacyIcon.setVisibility(works.getX010Ispublic()== 0 ? View.VISIBLE:View.GONE);
            holder.mWorksPublishText.setText(works.getX010Ispublic() == 0 ? context.getString(R.string.open):context.getString(R.string.privacy));
        }else if(list.get(0).equals("download_start")){
            // Swaps the feature controls for the progress row; the "download_end" branch swaps
            // them back.
            holder.mWorksFeature.setVisibility(View.GONE);
            holder.mDownloadView.setVisibility(View.VISIBLE);
        }else if(list.contains("download_end")){
            holder.mWorksFeature.setVisibility(View.VISIBLE);
            holder.mDownloadView.setVisibility(View.GONE);
        }else if(list.get(0).equals("progress_update")){
            // Reads the progress stored on the bean, so the caller must update the bean before
            // notifying with this payload.
            holder.mProgressBar.setProgress(works.getProgress());
        }else if(list.get(0).equals("edit_complete")){//编辑后状态更新
            // Drops each entry whose X066 composition code is empty. i is stepped back after each
            // remove because the next entry has moved into slot i. For [A, empty, B], the entry at
            // 1 is removed, i returns to 0, and the loop next checks B at index 1.
            List<ShortVideoBean> allList = works.getAllList();
            for(int i=0;i<allList.size();i++){
                if(StringUtils.isEmpty(allList.get(i).getX066Compositioncode())){
                    allList.remove(i);
                    i = i-1;
                }
            }
            // How many cached files are added depends on how many entries are left. With none,
            // every file is added. With one, files are added until the list holds three. With two,
            // only the first file is added. With three or more, none are added. For one entry and
            // five cached files, the list ends with three.
            if(AppUtils.isListEmpty(allList)){
                if(allList == null){
                    allList = new ArrayList<>();
                }
                File downFile = new File(AppConfig.cacheRoot + compositioncode +File.separator);
                File[] sourceFiles = downFile.listFiles();
                if(sourceFiles != null ){
                    for(int i=0;i<sourceFiles.length;i++){
                        ShortVideoBean file = new ShortVideoBean();
                        file.setX066DownloadLink(sourceFiles[i].getAbsolutePath());
                        allList.add(file);
                    }
                }
            }else{
                if(allList.size() == 1){
                    File downFile = new File(AppConfig.cacheRoot + compositioncode +File.separator);
                    File[] sourceFiles = downFile.listFiles();
                    if(sourceFiles != null ){
                        for(int i=0;i<sourceFiles.length;i++){
                            // Checked before each add, so at most two files join a single
                            // remaining entry.
                            if(allList.size() >= 3) break;
                            ShortVideoBean file = new ShortVideoBean();
                            file.setX066DownloadLink(sourceFiles[i].getAbsolutePath());
                            allList.add(file);
                        }
                    }
                }else if(allList.size() == 2){
                    File downFile = new File(AppConfig.cacheRoot + compositioncode +File.separator);
                    File[] sourceFiles = downFile.listFiles();
                    if(sourceFiles != null && sourceFiles.length > 0){
                        ShortVideoBean file = new ShortVideoBean();
                        file.setX066DownloadLink(sourceFiles[0].getAbsolutePath());
                        allList.add(file);
                    }
                }
            }
            // The nested adapter sees these changes only if getAllList returns the same list
            // object that was passed to it in the last full bind for this position.
            ItemShortVideoRecyclerViewAdapter shortAdapter = itemAdapters.get(position);
            shortAdapter.notifyDataSetChanged();
        }
    }



}
