/*
 * Binds DashboardGameResult rows into the chart_new layout. Each row shows a date, the one and
 * three values split into one character per line, and the two value, colored red when it falls in
 * a fixed set of pairs. The list is held by reference and replaced wholesale through set_list,
 * which refreshes every row.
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
import com.zenvetec.goldenmatka.model.DashboardGameResult;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {
    private api api;
    private Context mCtx;
    private List<DashboardGameResult> userList;
    String ins;
    private OnItemClickListener mListener;
    public GameResult(Context mCtx, List<DashboardGameResult> userList,String ins) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.ins = ins;
    }

    /**
     * Swaps in a new list and redraws all rows, since no per-item change is reported.
     */
    public void set_list(List<DashboardGameResult> userList) {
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
        View view = LayoutInflater.from(mCtx).inflate(R.layout.chart_new, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final DashboardGameResult data = userList.get(position);
        // Splitting on the empty string yields single-character pieces. Both splits run before the
        // emptiness checks below.
        String[] oneDigits = data.getOne().split("");
        String[] threeDigits = data.getThree().split("");

        holder.TextDate.setText(data.getDate());
        if(!TextUtils.isEmpty(data.getOne())){
            // Stacks three pieces vertically, one per line. Indexes 0 to 2 are read, so a
            // non-empty value must split into at least three pieces.
            holder.Textone.setText(oneDigits[0]+"\n"+oneDigits[1]+"\n"+oneDigits[2]);
        }else{
            // Clearing the text keeps a recycled holder from showing the previous row's value.
            holder.Textone.setText("");
        }
        if(!TextUtils.isEmpty(data.getThree())){
            holder.Textthree.setText(threeDigits[0]+"\n"+threeDigits[1]+"\n"+threeDigits[2]);
        }else{
            holder.Textthree.setText("");
        }
        if(!TextUtils.isEmpty(data.getTwo())){
            holder.Texttwo.setText(data.getTwo());
            String number = data.getTwo();
            // The 20 red values are the ten doubles 00 to 99 and the ten pairs whose digits differ
            // by five: 05, 16, 27, 38, 49, 50, 61, 72, 83 and 94. For example, 27 is red and 28 is
            // not.
            if(number.equals("05") || number.equals("16")  || number.equals("27")  || number.equals("38") || number.equals("49")  || number.equals("50")  || number.equals("61")  || number.equals("72") || number.equals("83") || number.equals("94") || number.equals("00") || number.equals("11") || number.equals("22") || number.equals("33") || number.equals("44") || number.equals("55") || number.equals("66") || number.equals("77") || number.equals("88") || number.equals("99")){
                holder.Texttwo.setTextColor(Color.parseColor("#D81010"));
            }else{
                // Restores the date view's colors, because a recycled holder may still carry red
                // from an earlier row.
                holder.Texttwo.setTextColor(holder.TextDate.getTextColors());
            }
        }else{
            // Cleared for the same reason as the other fields: a reused holder would otherwise
            // keep old text.
            holder.Texttwo.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        TextView TextDate,Textone,Texttwo,Textthree;

        public UserViewHolder(View itemView,final  OnItemClickListener listner) {
            super(itemView);
            TextDate = itemView.findViewById(R.id.date);
            Textone = itemView.findViewById(R.id.one);
            Texttwo = itemView.findViewById(R.id.two);
            Textthree = itemView.findViewById(R.id.three);
        }
    }
}
