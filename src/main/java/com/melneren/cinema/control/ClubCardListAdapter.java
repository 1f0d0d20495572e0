/*
 * Shows club cards in a RecyclerView, one row per CardListBean, with each row showing the card id.
 * A click on a row goes from the view holder to the listener set through setOnItemClickListener,
 * along with the row's adapter position. The adapter keeps a reference to the caller's list, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.melneren.cinema.control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.model.ClubCardInfoResponse;

import java.util.List;

/**
 * 会员卡列表的适配器控制类
 */
public class ClubCardListAdapter extends RecyclerView.Adapter<ClubCardListAdapter.MyViewHolder> {
    private List<ClubCardInfoResponse.CardListBean> list;
    /**
     * Read only when a holder is created, so set it before the list is first laid out; holders
     * created earlier keep the listener they were given, even if that was null.
     */
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        /**
         * ItemClick的回调方法
         * @param view 点击的item的view
         * @param position 点击的item的位置
         */
        void onItemClick(View view, int position);
    }

    public ClubCardListAdapter(List<ClubCardInfoResponse.CardListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_club_card, parent, false);
        // Passes the current listener into the holder, which keeps its own copy from then on.
        return new MyViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ClubCardInfoResponse.CardListBean clubCardInfo = list.get(position);
        // Writes only the card number; the holder is reused, so each bind must overwrite what the
        // previous row left behind.
        holder.tv_clubCardNumber.setText(clubCardInfo.getCardId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_clubCardNumber;
        private ItemClickListener mListener;

        public MyViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            tv_clubCardNumber = (TextView) itemView.findViewById(R.id.tv_clubCardNumber);

            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is
                // being removed or the list has changed and not yet been laid out again.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }
}
