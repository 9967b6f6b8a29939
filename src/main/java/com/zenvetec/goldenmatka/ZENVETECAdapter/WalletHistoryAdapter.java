/*
 * Binds PaymentResponseData wallet entries into wallet_data rows, each showing the remark, the
 * date and time joined with " , ", and a signed amount. The sign and color of the amount come from
 * the type field: "received" is shown as a green credit, and any other non-empty type as a debit
 * in the default color. set_list replaces the list and refreshes all rows.
 */
package com.zenvetec.goldenmatka.ZENVETECAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.goldenmatka.R;
import com.zenvetec.goldenmatka.api.api;
import com.zenvetec.goldenmatka.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {
    private api api;
    private Context mCtx;
    private List<PaymentResponseData> userList;
    private OnItemClickListener mListener;
    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * Replaces the list and redraws all rows, since no finer change notification is sent.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onViewClick(int position, String text_value,int item_pos);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    @Override
    public UserViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final PaymentResponseData data = userList.get(position);
        holder.TextRemark.setText(data.getRemark());
        // Date and time come from separate fields and are joined with " , " between them.
        holder.TextDate.setText(data.getDate()+" , "+data.getTime());
        // TextUtils.isEmpty is true for both null and "", and in that case the amount view is not
        // updated at all.
        if(!TextUtils.isEmpty(data.getType())){
            // With type "received" and amount 500, the row shows "+ 500" in green. Any other type
            // with the same amount shows "- 500".
            if(data.getType().equals("received")){
                holder.TextAmount.setText("+ "+data.getAmount());
                holder.TextAmount.setTextColor(Color.parseColor("#349738"));
            }else{
                holder.TextAmount.setText("- "+data.getAmount());
                // Copies the date view's colors so a recycled holder does not keep the green of a
                // credit row.
                holder.TextAmount.setTextColor(holder.TextDate.getTextColors());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not stay with its entry if the order changes.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only into the same position.
        return position;
    }
    @Override
    public int getItemCount() {
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views are looked up once per holder, so binding only sets text and colors.
         */
        TextView TextRemark,TextDate,TextAmount;

        public UserViewHolder(View itemView,final  OnItemClickListener listner) {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remark);
            TextDate  = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);
        }
    }
}
