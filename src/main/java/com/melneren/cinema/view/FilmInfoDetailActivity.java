/*
 * Shows the details of one film whose id arrives in the launching intent under filmId. intiView
 * builds a pull-to-zoom list with a zoomable image area, a header of text fields, and an added
 * header holding a photo strip, a synopsis and a scheduling button. postData then sends the detail
 * request and shows loading. handleResponse parses the reply and fills the views only when the api
 * name matches and the call succeeded. The scheduling button stays disabled and grey until the run
 * status is "0", and its click uses the kept parser to pass the film id to AppointSchedulActivity.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.CinemaInfoDetailBuilder;
import com.melneren.cinema.control.FilmDetailHorizontalAdapter;
import com.melneren.cinema.customView.HorizontalListView;
import com.melneren.cinema.customView.pulltozoomview.PullToZoomListViewEx;
import com.melneren.cinema.model.CinemaDetailInfoParser;
import com.melneren.cinema.model.CinemaDetailInfoResponse;
import com.melneren.cinema.utils.PhotoLoader;
import com.melneren.cinema.utils.ToastUtil;

public class FilmInfoDetailActivity extends BaseFragmentActivity {
    private FilmDetailHorizontalAdapter filmDetailHorizontalAdapter;
    private TextView tv_filmName,tv_filmScore,tv_diretor,tv_masterPlay,tv_filmLong,tv_flanguage,tv_vision,tv_ftype,tv_fintro;
    private HorizontalListView horizontalListView;
    private PullToZoomListViewEx listView;
    private Button btn_goSchedul;
    /**
     * Read from the intent in intiView before postData sends it.
     */
    private String filmId;

    /**
     * Null until the first reply is parsed; the button's click handler checks this.
     */
    private CinemaDetailInfoParser parser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_info_detail);
        intiView();
        postData();
    }

    private void intiView(){
        // getStringExtra gives null when the extra is absent; the value goes unchanged to the
        // request builder.
        filmId=getIntent().getStringExtra("filmId");
        listView = (PullToZoomListViewEx) findViewById(R.id.listview);
        // A single blank row gives the list an adapter body beneath its headers.
        String[] adapterData = new String[]{""};
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, adapterData));
        // Both item listeners only log the clicked position, under different tags.
        listView.getPullRootView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("filmdetail1", "position = " + i);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("filmdetail", "position = " + i);
            }
        });

        // 设置放大区域的大小
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenWidth = metrics.widthPixels;
        // The header height is 13/16 of the screen width: a 1080-pixel-wide screen gives 1080 / 16
        // = 67.5, times 13 = 877.5, cast to 877.
        listView.setHeaderLayoutParams(new AbsListView.LayoutParams(mScreenWidth, (int) (13.0F * (mScreenWidth / 16.0F))));

        // These text views live in the list's built-in header view, while the photo strip,
        // synopsis and button below come from a separately inflated header.
        tv_filmName = (TextView) listView.getHeaderView().findViewById(R.id.tv_filmName);
        tv_filmScore = (TextView) listView.getHeaderView().findViewById(R.id.tv_filmScore);
        tv_masterPlay = (TextView) listView.getHeaderView().findViewById(R.id.tv_masterPlay);
        tv_filmLong = (TextView) listView.getHeaderView().findViewById(R.id.tv_filmLong);
        tv_flanguage = (TextView) listView.getHeaderView().findViewById(R.id.tv_flanguage);
        tv_diretor = (TextView) listView.getHeaderView().findViewById(R.id.tv_diretor);
        tv_vision = (TextView) listView.getHeaderView().findViewById(R.id.tv_vision);
        tv_ftype = (TextView) listView.getHeaderView().findViewById(R.id.tv_ftype);


        View myHeaderView = LayoutInflater.from(this).inflate(R.layout.list_hear_view_film_detail1, null);
        listView.getPullRootView().addHeaderView(myHeaderView);
        horizontalListView = (HorizontalListView) myHeaderView.findViewById(R.id.horizontalListView);
        tv_fintro  = (TextView) myHeaderView.findViewById(R.id.tv_fintro);
        btn_goSchedul = (Button) myHeaderView.findViewById(R.id.btn_goSchedul);
        // Starts disabled and grey; handleResponse enables it and swaps in the selector background
        // only when the film's run status is "0".
        btn_goSchedul.setEnabled(false);
        btn_goSchedul.setBackgroundColor(getResources().getColor(R.color.text666));
        btn_goSchedul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until a reply has been parsed; after that, parser holds the film
                // info of the last response.
                if (parser!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("filmId",parser.getCinemaDetailInfoResponse().getFilmInfo().getFilmId());
                    startOtherActivity(AppointSchedulActivity.class,bundle);
                }

            }
        });
    }

    private void postData() {
        CinemaInfoDetailBuilder builder = new CinemaInfoDetailBuilder();
        builder.postDate(filmId);
        postData(builder);
        showLoading(true);
    }
    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response,apiName);
        LogUtils.e(response);
        parser = new CinemaDetailInfoParser();
        parser.parserData(response);

        // Replies for another api name are skipped, so the views keep their previous contents.
        if (parser.getBaseResponse().getApi_name().equals(apiName)) {
            if (parser.getBaseResponse().isSuccess()) {
                CinemaDetailInfoResponse.FilmInfoBean bean = parser.getCinemaDetailInfoResponse().getFilmInfo();
                // The wide photo goes into the zoomable area and the poster into the header, and
                // both calls pass ic_default as the default drawable.
                PhotoLoader.display(this, (ImageView) listView.getZoomView().findViewById(R.id.imageView), bean.getFbphoto(), getResources().getDrawable(R.mipmap.ic_default));
                ImageView iv_filmPic =(ImageView) listView.getHeaderView().findViewById(R.id.iv_filmPic);
                PhotoLoader.display(this, iv_filmPic, bean.getFphoto(), getResources().getDrawable(R.mipmap.ic_default));
                tv_filmName.setText(bean.getFullName());
                // An empty or null score clears the text; otherwise the unit is appended, so "8.5"
                // shows as "8.5分".
                if (TextUtils.isEmpty(bean.getScore())) {
                    tv_filmScore.setText("");
                }else {
                    tv_filmScore.setText(bean.getScore()+"分");
                }
                tv_diretor.setText(bean.getDiretor());
                tv_masterPlay.setText(bean.getMasterPlay());
                // The length is concatenated as it is, so a value of 120 displays "120分钟".
                tv_filmLong.setText(bean.getFlong()+"分钟");
                tv_flanguage.setText(bean.getFlanguage());
                tv_vision.setText(bean.getVision());
                // An empty type hides its view; a later reply that has a type shows it again.
                if (TextUtils.isEmpty(bean.getFtype()))
                    tv_ftype.setVisibility(View.GONE);
                else {
                    tv_ftype.setText(bean.getFtype());
                    tv_ftype.setVisibility(View.VISIBLE);
                }
                // A null photo list hides the strip instead of creating an adapter.
                if (bean.getPhotos()!=null){
                    filmDetailHorizontalAdapter = new FilmDetailHorizontalAdapter(FilmInfoDetailActivity.this,bean.getPhotos());
                    horizontalListView.setAdapter(filmDetailHorizontalAdapter);
                    horizontalListView.setVisibility(View.VISIBLE);
                }else {
                    horizontalListView.setVisibility(View.GONE);
                }
                tv_fintro.setText(bean.getFintro());
                // Only a run status of exactly "0" enables scheduling; any other value leaves the
                // button unchanged, so this code never disables it again.
                if (parser.getCinemaDetailInfoResponse().getFilmInfo().getRunStatus().equals("0")){
                    btn_goSchedul.setEnabled(true);
                    btn_goSchedul.setBackground(getResources().getDrawable(R.drawable.btn_xuanzuo_selector));
                }





            } else {
                // On failure the server's error message is toasted and the views are left
                // untouched.
                ToastUtil.showToast(this, parser.getBaseResponse().getError_msg());
            }
        }

    }
}
