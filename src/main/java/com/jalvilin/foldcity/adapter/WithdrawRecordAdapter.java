/*
 * Lists withdrawal records in a RecyclerView. Each row shows the to_type value, the creation time,
 * the amount and a status label coloured by its status code. A row tap reports only its position
 * to the listener. setData appends pages and clearData empties the list, and both redraw the whole
 * list.
 */
package com.jalvilin.foldcity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.FocusShopBean;

import java.util.ArrayList;
import java.util.List;

//提现记录
public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.myViewHolder> {
    /**
     * Withdrawal records, one page after another as setData adds them.
     */
    private List<FocusShopBean.DataBeanX.DataBean>mList=new ArrayList<>();
    /**
     * Used to inflate rows and to resolve colour resources while binding.
     */
    private Context mContext;

    public WithdrawRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_record,parent,false);
        return new myViewHolder(view);
    }

    /**
     * getColor turns the resource id into a colour value before setTextColor receives it.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(myViewHolder holder, final int position) {
        final FocusShopBean.DataBeanX.DataBean bean=mList.get(position);
        // Status 1 means under review (orange), 2 means approved (blue) and 3 means rejected
        // (red). Any other code leaves the label text and colour from the holder's previous row.
        if(bean.getStatus()==1){
            holder.tvType.setText("审核中");
            holder.tvType.setTextColor(mContext.getResources().getColor(R.color.color_FFA810));
        }
        else if(bean.getStatus()==2){
            holder.tvType.setText("通过审核");
            holder.tvType.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        else if(bean.getStatus()==3){
            holder.tvType.setText("未通过审核");
            holder.tvType.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // Empty or null fields show as empty, so a recycled holder keeps no text of its last row.
        holder.tvTitle.setText(bean.getTo_type());
        holder.tvTime.setText(bean.getCreate_time());
        holder.moneyNum.setText(bean.getAmount());
        // Attached only when a listener exists at bind time; the position is the one captured for
        // this binding.
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        //点击提现记录
        void onItemClick(int position);
    }
   /**
    * A null list keeps the current rows but still refreshes. A non-null list is added after the
    * current rows, so a page loaded later follows the ones shown; clearData() starts again.
    */
   public void setData(List<FocusShopBean.DataBeanX.DataBean>data){
        if(data!=null){
            mList.addAll(data);
        }
        notifyDataSetChanged();
        }
    /**
     * mList is created at declaration and never reassigned, so the list is cleared and the view
     * refreshed.
     */
    public void clearData(){
        if(mList!=null){
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Gives 0 for an empty list, and the list size otherwise.
        return mList!=null&&mList.size()>0?mList.size():0;
    }

    /**
     * ButterKnife.bind fills these fields from item_withdraw_record; until then they are null.
     */
    class myViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.money_num)
        TextView moneyNum;
        public myViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
