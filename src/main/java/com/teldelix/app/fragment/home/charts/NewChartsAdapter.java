/*
 * Shows a list of charts, one row per ChartsBean, each with a background picture, a chart name and
 * up to four leading entries. onBindViewHolder fills a recycled holder from the bean at its
 * position. It also stores that position as a tag on the row's clickable views. onClick reads the
 * tag back and passes the view and position to the listener set by setOnItemClickListener. The
 * adapter implements ViewClickListener itself, so every row's DebouncedClickListener is built
 * around this adapter.
 */
package com.teldelix.app.fragment.home.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.ChartItemBean;
import com.teldelix.app.model.ChartsBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

public class NewChartsAdapter
  extends RecyclerView.Adapter
  implements ViewClickListener
{
  /**
   * Used both to inflate rows and to start Glide and ImageLoader requests.
   */
  private Context context;
  /**
   * Held by reference, not copied, so changes to the caller's list reach getItemCount and bind
   * calls.
   */
  private List<ChartsBean> charts;
  /**
   * Null until set; while it stays null, clicks on rows are dropped in onClick.
   */
  private OnItemClickListener listener = null;
  
  public NewChartsAdapter(Context context, List<ChartsBean> charts)
  {
    this.context = context;
    this.charts = charts;
  }
  
  public void setOnItemClickListener(OnItemClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public int getItemCount()
  {
    // The row count equals the number of charts; a null list would fail here.
    return charts.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    // The cast holds because onCreateViewHolder only ever returns the inner ViewHolder type.
    ViewHolder holder = (ViewHolder)viewHolder;
    ChartsBean chartsBean = charts.get(position);
    // The chart picture is loaded as a Bitmap and handed to BitmapBackgroundTarget along with this
    // holder, not set into an ImageView.
    RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
    requestBuilder.load(chartsBean.getX129Pic());
    requestBuilder.into(new BitmapBackgroundTarget(this, holder));
    holder.chartsTitle.setText(chartsBean.getX129Chartname());
    List<ChartItemBean> infoList = chartsBean.getInfoList();
    // An empty list hides the whole info block; otherwise slot 1 is always filled, and each
    // further slot depends on the list size.
    if (!AppUtils.isListEmpty(infoList))
    {
      AppUtils.showView(holder.chartInfoView);
      ImageLoader.loadRoundedImage(context, chartsBean.getInfoList().get(0).getCompositionCover(), 3, holder.chartsAvatar1);
      holder.chartsTitle1.setText(chartsBean.getInfoList().get(0).getCompositionTitle());
      holder.chartsNickname1.setText(chartsBean.getInfoList().get(0).getNickName());
      // Each deeper check adds one slot. With 2 entries, for example, slots 1 and 2 are filled,
      // and the else branch at the size>2 check hides slots 3 and 4.
      if (infoList.size() > 1)
      {
        AppUtils.showView(holder.no2View);
        ImageLoader.loadRoundedImage(context, chartsBean.getInfoList().get(1).getCompositionCover(), 3, holder.chartsAvatar2);
        holder.chartsTitle2.setText(chartsBean.getInfoList().get(1).getCompositionTitle());
        holder.chartsNickname2.setText(chartsBean.getInfoList().get(1).getNickName());
        if (infoList.size() > 2)
        {
          AppUtils.showView(holder.no3View);
          ImageLoader.loadRoundedImage(context, chartsBean.getInfoList().get(2).getCompositionCover(), 3, holder.chartsAvatar3);
          holder.chartsTitle3.setText(chartsBean.getInfoList().get(2).getCompositionTitle());
          holder.chartsNickname3.setText(chartsBean.getInfoList().get(2).getNickName());
          if (infoList.size() > 3)
          {
            AppUtils.showView(holder.no4View);
            ImageLoader.loadRoundedImage(context, chartsBean.getInfoList().get(3).getCompositionCover(), 3, holder.chartsAvatar4);
            holder.chartsTitle4.setText(chartsBean.getInfoList().get(3).getCompositionTitle());
            holder.chartsNickname4.setText(chartsBean.getInfoList().get(3).getNickName());
          }
          else
          {
            // Hiding is needed because holders are recycled: a row that last showed four entries
            // and is rebound to a chart with three would otherwise keep the old fourth entry
            // visible.
            AppUtils.hideView(holder.no4View);
          }
        }
        else
        {
          AppUtils.hideView(holder.no3View);
          AppUtils.hideView(holder.no4View);
        }
      }
      else
      {
        AppUtils.hideView(holder.no2View);
        AppUtils.hideView(holder.no3View);
        AppUtils.hideView(holder.no4View);
      }
    }
    else
    {
      // Only the container is hidden here; the visibility of slots 2 to 4 is left as the last bind
      // set it.
      AppUtils.hideView(holder.chartInfoView);
    }
    // New listeners and tags are set on every bind, since a recycled holder can now stand for a
    // different position. Hidden slots get them too.
    holder.chartsTitleBg.setOnClickListener(new DebouncedClickListener(this));
    // The tag must be an Integer, because onClick casts it back to Integer to recover the row
    // position.
    holder.chartsTitleBg.setTag(Integer.valueOf(position));
    holder.no1View.setOnClickListener(new DebouncedClickListener(this));
    holder.no1View.setTag(Integer.valueOf(position));
    holder.no2View.setOnClickListener(new DebouncedClickListener(this));
    holder.no2View.setTag(Integer.valueOf(position));
    holder.no3View.setOnClickListener(new DebouncedClickListener(this));
    holder.no3View.setTag(Integer.valueOf(position));
    holder.no4View.setOnClickListener(new DebouncedClickListener(this));
    holder.no4View.setTag(Integer.valueOf(position));
  }
  
  @Override
  public void onClick(View view)
  {
    // The view is passed along with the position, so the listener can tell a title click from a
    // slot click within the same row.
    if (listener != null) {
      listener.onItemClick(view, ((Integer)view.getTag()).intValue());
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // The row is inflated against the parent for layout params, but not attached (false), because
    // RecyclerView adds the row view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.list_item_new_charts, parent, false);
    return new ViewHolder(view);
  }
  
  /**
   * Receives the clicked view and the adapter position that was stored on it during bind.
   */
  public static abstract interface OnItemClickListener
  {
    public abstract void onItemClick(View view, int position);
  }
  
  /**
   * Row holder whose fields are filled through NewChartsAdapter$ViewHolder_ViewBinding. Each field
   * is package-private so that class can write it directly.
   */
  class ViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.chart_info_item)
    LinearLayout chartInfoView;
    @BindView(R.id.item_no1_avatar)
    ImageView chartsAvatar1;
    @BindView(R.id.item_no2_avatar)
    ImageView chartsAvatar2;
    @BindView(R.id.item_no3_avatar)
    ImageView chartsAvatar3;
    @BindView(R.id.item_no4_avatar)
    ImageView chartsAvatar4;
    @BindView(R.id.item_no1_nickname)
    TextView chartsNickname1;
    @BindView(R.id.item_no2_nickname)
    TextView chartsNickname2;
    @BindView(R.id.item_no3_nickname)
    TextView chartsNickname3;
    @BindView(R.id.item_no4_nickname)
    TextView chartsNickname4;
    @BindView(R.id.item_charts_title)
    TextView chartsTitle;
    @BindView(R.id.item_no1_title)
    TextView chartsTitle1;
    @BindView(R.id.item_no2_title)
    TextView chartsTitle2;
    @BindView(R.id.item_no3_title)
    TextView chartsTitle3;
    @BindView(R.id.item_no4_title)
    TextView chartsTitle4;
    @BindView(R.id.charts_title_bg)
    RelativeLayout chartsTitleBg;
    @BindView(R.id.no1_view)
    LinearLayout no1View;
    @BindView(R.id.no2_view)
    LinearLayout no2View;
    @BindView(R.id.no3_view)
    LinearLayout no3View;
    @BindView(R.id.no4_view)
    LinearLayout no4View;
    
    public ViewHolder(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
