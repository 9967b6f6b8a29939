/*
 * Binds DashboardGame rows into a list where each row shows the game name, result, open and close
 * times and a live status, and launches other screens from its chart and play icons.
 * onBindViewHolder compares the current hour and minute with the row's open and close times. That
 * choice sets the open or closed styling and is stored for the play click, which later uses it to
 * either warn that the market is closed or start a game screen. One TextToSpeech engine is created
 * on the first bind and shared by all rows to speak the closed and off messages. The para value
 * given at construction picks which game screen the play icon opens.
 */
package com.zenvetec.goldenmatka.ZENVETECAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.goldenmatka.ZENVETECChart;
import com.zenvetec.goldenmatka.MMAPPSGGameStage;
import com.zenvetec.goldenmatka.ZENVETECGameStage;
import com.zenvetec.goldenmatka.R;
import com.zenvetec.goldenmatka.api.api;
import com.zenvetec.goldenmatka.model.DashboardGame;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GReferal extends RecyclerView.Adapter<GReferal.UserViewHolder> {
    private api api;
    private Context mCtx;
    private List<DashboardGame> userList;
    /**
     * Created on the first bind and reused by every later bind and click in this adapter. Its
     * language is set to UK English only after the engine reports a non-error init status.
     */
    TextToSpeech textToSpeech;
    /**
     * Compared with "1" when the play icon is clicked: "1" opens ZENVETECGameStage and forwards
     * this value, and any other value opens MMAPPSGGameStage.
     */
    String para=null;
    private OnItemClickListener mListener;
    public GReferal(Context mCtx, List<DashboardGame> userList,String para) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.para = para;
    }
    /**
     * Replaces the whole list and redraws every row, because notifyDataSetChanged carries no
     * per-item change information.
     */
    public void set_list(List<DashboardGame> userList) {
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
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.greferal, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());
        holder.TextTime1.setText("Open : "+data.getTime1());
        holder.TextTime2.setText("Close : "+data.getTime2());
        String marketState = "";
        // Parses only hour and minute, so every parsed Date lands on the same base day and the
        // comparisons below are pure time-of-day comparisons.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        if(textToSpeech == null) {
            textToSpeech = new TextToSpeech(mCtx.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if(status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    }
                }
            });
        }
        // A market_status of "0" marks the market off and skips the time check. Any other value is
        // shown as the status text itself when the market is open.
        if(!data.getMarket_status().equals("0")) {
            try {
                Date openTime = parser.parse(data.getOpen_time());
                Date closeTime = parser.parse(data.getClose_time());
                Calendar rightNow = Calendar.getInstance();

                // Hour and minute are not zero-padded, so 9:05 becomes "9:5", which the HH:mm
                // parser still reads as 09:05.
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

                Date now = parser.parse(Hr+":"+Mm);
                // "1" = market open now, "2" = market closed
                if(now.after(openTime) && now.before(closeTime)) {
                    marketState = "1";
                    holder.TextStatus.setText(data.getMarket_status());
                    holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
                    holder.close.setVisibility(View.GONE);
                    holder.ImagePlay.setVisibility(View.VISIBLE);
                }
                else{
                    marketState = "2";
                    holder.TextStatus.setText("Market Close");
                    // QUEUE_FLUSH drops anything still queued, so when several closed rows bind
                    // one after another only the latest announcement plays.
                    textToSpeech.speak("Market Close!", TextToSpeech.QUEUE_FLUSH, null);
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                    holder.close.setVisibility(View.VISIBLE);
                    holder.ImagePlay.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else{
            holder.TextStatus.setText("Market Off");
            textToSpeech.speak("Market Off!", TextToSpeech.QUEUE_FLUSH, null);
            holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
            holder.close.setVisibility(View.VISIBLE);
            holder.ImagePlay.setVisibility(View.GONE);
        }


        // Chart View
        holder.ImageChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx,ZENVETECChart.class);
                intent.putExtra("ins","0");
                // The cast requires the value from getChart to be Serializable at runtime so the
                // intent can carry it.
                intent.putExtra("list",(Serializable)data.getChart());
                intent.putExtra("gamename",data.getGame_name());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from mCtx even when it is not an
                // Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });
        // Close Market
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.TextStatus.setText("Market Close");
                textToSpeech.speak("Market Close!", TextToSpeech.QUEUE_FLUSH, null);

            }
        });
        // Copied into a final local so the click listener can capture it. A later click uses this
        // bind-time snapshot, not the current clock.
        final String finalMarketState = marketState;
        // Play button
        holder.ImagePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // market_status is checked again at click time. "0" vibrates, shows and speaks
                // Market Off, and swaps the play icon for the close icon.
                if(!data.getMarket_status().equals("0")) {
                    if (finalMarketState.equals("2")) {

                        Toast.makeText(mCtx, "Market Close", Toast.LENGTH_SHORT).show();
                        textToSpeech.speak("Market Close!", TextToSpeech.QUEUE_FLUSH, null);
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                    } else {
                        // para must be non-null here, because equals is called on it.
                        if (para.equals("1")) {
                            Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                            intent.putExtra("gamename", data.getGame_name());
                            intent.putExtra("opentime", data.getOpen_time());
                            intent.putExtra("closetime", data.getClose_time());
                            intent.putExtra("para", para);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(intent);
                        } else {

                            Intent intent = new Intent(mCtx, MMAPPSGGameStage.class);
                            intent.putExtra("gamename", data.getGame_name());
                            intent.putExtra("opentime", data.getOpen_time());
                            intent.putExtra("closetime", data.getClose_time());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(intent);

                        }
                    }
                }else{
                    Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    Toast.makeText(mCtx, "Market Off", Toast.LENGTH_SHORT).show();
                    textToSpeech.speak("Market Off!", TextToSpeech.QUEUE_FLUSH, null);
                    holder.close.setVisibility(View.VISIBLE);
                    holder.ImagePlay.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not stay with its item if the list is reordered.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. A holder is then recycled only
        // into the same position, and onCreateViewHolder runs once per distinct position.
        return position;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up each child view once, so binding does not repeat findViewById for every row.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        TextView TextName,TextStatus,TextResult,TextTime1,TextTime2;
        ImageView ImagePlay,close,ImageChart;

        public UserViewHolder(View itemView,final  OnItemClickListener listner) {
            super(itemView);
            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            ImagePlay = itemView.findViewById(R.id.play);
            close = itemView.findViewById(R.id.close);
            ImageChart = itemView.findViewById(R.id.chart);
        }
    }
}
