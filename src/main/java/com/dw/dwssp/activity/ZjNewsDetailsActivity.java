/*
 * Shows one event's detail screen: the event loaded by the "eventid" intent extra, its processing
 * log, and a paged comment list, with like, unlike and comment actions for the logged-in user.
 * onCreate binds views, starts commentList and getEventInfo, and wires the listeners; getEventInfo
 * fills the header, attachment grids, tags and counts, then picks getEventLogList or
 * getEventLogListSSP by event_lx. The fields data, pageNow, pageCount, commentList and gzuserid
 * are shared by these methods: like and comment callbacks adjust the counts in data, and finish
 * hands those counts back to the calling screen. Each network call is a RequestUtils.post whose
 * callback updates the views.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.CommonAdapter;
import com.dw.dwssp.adapter.CommonAdapter1;
import com.dw.dwssp.adapter.TimeAdapter;
import com.dw.dwssp.adapter.ViewHolder;
import com.dw.dwssp.bean.CommentBean;
import com.dw.dwssp.bean.EventInfoQuery;
import com.dw.dwssp.bean.EventInfoResult;
import com.dw.dwssp.bean.EventLogListResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.SysmBqglList;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.bean.ZjgcNewsDetailsBean;
import com.dw.dwssp.recodeVideo.VideoPlayActivity;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideRoundTransform;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SoftInputUtils;
import com.dw.dwssp.utils.SoftKeyBoardListener;
import com.dw.dwssp.view.NoScrollGridView;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.DensityUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;
import com.evrenex.sylibrary.view.RatingBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class ZjNewsDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.biaoti)
    TextView biaoti;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.sbry)
    TextView sbry;
    @BindView(R.id.neirong)
    TextView neirong;
    @BindView(R.id.dz)
    TextView dz;
    @BindView(R.id.eventInfo_clyj)
    RecyclerView eventInfo_clyj;
    @BindView(R.id.sjlc_layout)
    RelativeLayout sjlc_layout;
    @BindView(R.id.sjlc)
    TextView sjlc;
    /**
     * Flipped only by the sjlc click listener; because it starts false, the first click always
     * makes sjlc_layout visible, whatever the layout file set.
     */
    boolean sjlcIsShow = false;
    @BindView(R.id.hfdw)
    TextView hfdw;
    @BindView(R.id.huifu)
    TextView huifu;
    @BindView(R.id.commentListView)
    NoScrollListView commentListView;
    @BindView(R.id.biaoqian)
    NoScrollGridView biaoqian;
    @BindView(R.id.imgGridView)
    NoScrollGridView imgGridView;
    @BindView(R.id.hasOther)
    LinearLayout hasOther;
    @BindView(R.id.otherFile)
    NoScrollGridView otherFile;
    @BindView(R.id.hasHfOther)
    LinearLayout hasHfOther;
    @BindView(R.id.otherHfFile)
    NoScrollGridView otherHfFile;
    @BindView(R.id.hfimgGridView)
    NoScrollGridView hfimgGridView;
    @BindView(R.id.allComment)
    LinearLayout allComment;
    @BindView(R.id.yxsqbpl)
    TextView yxsqbpl;

    @BindView(R.id.commentIsEmpty)
    TextView commentIsEmpty;

    @BindView(R.id.info_ll_star)
    LinearLayout info_ll_star;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar;
    @BindView(R.id.pj_ll)
    LinearLayout pj_ll;
    @BindView(R.id.pj)
    TextView pj;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.pinglunBtn)
    TextView pinglunBtn;

    @BindView(R.id.dianzan)
    TextView dianzan;

    @BindView(R.id.allCommentNum)
    TextView allCommentNum;
    
    @BindView(R.id.comfrim)
    TextView comfrim;

    @BindView(R.id.commentEdit)
    EditText commentEdit;
    @BindView(R.id.cljglayout)
    LinearLayout cljglayout;


    /**
     * Stays null until getEventInfo succeeds, which is why comment and finish check it first; the
     * dianzan click listener reads it unchecked because that listener is only installed after data
     * has been assigned.
     */
    EventInfoResult data;
    private TimeAdapter adapter;
    /**
     * Read in onCreate from the stored login result; gzuserid is sent with every like, unlike and
     * comment request.
     */
    String gzuserid = "", gzuserxm = "";
    private String eventid;

    /**
     * Passed unchanged to each TimeAdapter built here; nothing in this class reassigns isEventGG
     * or flmc.
     */
    private boolean isEventGG = true;
    private String flmc = "";
    private String SEPARATOR = ",";
    /**
     * Used as the pattern for String.split, so it is read as a regular expression; a hyphen has no
     * special meaning there, and each hyphen in an entry is a split point.
     */
    private String FUJIAN_TYPE_REGEX = "-";
    /**
     * Defaults to 1 when the intent carries no "eventlx" extra, and is only forwarded to
     * SearchGcjxActivity when a tag is tapped.
     */
    private int eventlx;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zj_news_details);
        CloseActivityClass.activityList.add(this);
        // Must run before any view field is touched below; until it returns every @BindView field
        // is null.
        ButterKnife.bind(this);

        eventid = getIntent().getStringExtra("eventid");
        eventlx = getIntent().getIntExtra("eventlx", 1);
        String title = getIntent().getStringExtra("title");

        // Requests the first page, since pageNow starts at 1, with a page size of "100"; results
        // are appended to commentList, which commentAdapter displays once attached further down.
        commentList(eventid, "100");

        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle(title);
        // Going through finish rather than closing directly lets the overridden finish return the
        // like and comment counts to the caller.
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//进入页面时不弹出软键盘
        // Posts on Enter only for ACTION_UP, so one key press sends one comment rather than one
        // for the down and one for the up event; returning true consumes the key so it does not
        // also reach the EditText.
        commentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("keyCode", "" + keyCode);
                Log.i("KeyEvent", "" + event.toString());
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Blank input, as judged by StringUtils.isBlank, shows a prompt toast instead
                    // of posting; the soft keyboard is hidden in both cases.
                    if (!StringUtils.isBlank(commentEdit.getText().toString())) {
                        comment(commentEdit.getText().toString(), eventid);

                    } else {
                        showToast("请输入评论内容");
                    }
                    SoftInputUtils.hintSoftInputFromWindow(mContext);

                    return true;
                }
                return false;
            }
        });

        // While the soft keyboard is up, comfrim takes dianzan's place, and the reverse happens
        // when it hides, so after either callback exactly one of the two is visible.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                comfrim.setVisibility(View.VISIBLE);
                dianzan.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                dianzan.setVisibility(View.VISIBLE);
                comfrim.setVisibility(View.GONE);
            }
        });


        // Same rule as the Enter handler: post non-blank text, otherwise show the prompt toast,
        // and hide the keyboard either way.
        comfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlank(commentEdit.getText().toString())) {
                    comment(commentEdit.getText().toString(), eventid);

                } else {
                    showToast("请输入评论内容");
                }
                SoftInputUtils.hintSoftInputFromWindow(mContext);

            }
        });

        // Reads the login result stored under "LOGIN_RESULT"; user and its nested getters are used
        // without checks, so this screen expects a stored login that includes a SysmGzuser.
        SPutil<PublicUserInfo> spUtil = new SPutil<>("LOGIN_RESULT", this);
        PublicUserInfo user = spUtil.getBean("LOGIN_RESULT", PublicUserInfo.class);
        gzuserid = user.getDataHash().getSysmGzuser().getGzuserid();
        gzuserxm = user.getDataHash().getSysmGzuser().getGzuser_xm();

        //要配置这个RecyclerView  这个布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        // The manager's canScrollVertically returns false, so the log RecyclerView does not scroll
        // by itself and its rows scroll with the surrounding scroll_view instead.
        eventInfo_clyj.setLayoutManager(manager);

        pinglunBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting defers the scroll until pending layout has run, so getTop reports
                // commentIsEmpty's placed position and the view scrolls to the start of the
                // comment area.
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.scrollTo(0, commentIsEmpty.getTop());
                    }
                });
            }
        });
        // commentAdapter is a field initializer, so it already exists here although it is declared
        // near the end of the class.
        commentAdapter.setMaxCount(10);
        commentAdapter.setShowAll(true);
        commentListView.setAdapter(commentAdapter);

        allComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads one more page per click and appends it; with pageCount 3, clicks move
                // pageNow from 1 to 2 to 3 and a fourth click sends nothing.
                if (pageNow < pageCount) {
                    pageNow++;
                    commentList(eventid, "100");
                }
            }
        });
        getEventInfo();

        sjlc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the log section and keeps sjlcIsShow equal to whether sjlc_layout is
                // visible.
                if (sjlcIsShow) {
                    sjlcIsShow = false;
                    sjlc_layout.setVisibility(View.GONE);
                } else {
                    sjlcIsShow = true;
                    sjlc_layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void getEventInfo() {
        // Takes the id from the intent again rather than from the eventid field; both come from
        // the same extra.
        final String eventId = getIntent().getStringExtra("eventid");


        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_SYSM_EVENT, ZjNewsDetailsActivity.this);
        EventInfoQuery q = new EventInfoQuery(eventId);
        ru.setQurery(q);

        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("ZJNEWSDETAILS", result);
                Gson gson = new Gson();
                final EventInfoResult e = gson.fromJson(result, EventInfoResult.class);


                // An event_lx of "1" uses the plain log endpoint; any other value uses
                // getEventLogListSSP, which also fills the reply section. The header logic below
                // tests for "9" instead, so a type other than "1" or "9" gets the SSP log but the
                // star-rating layout.
                if (e.getObject().getEvent_lx().equals("1")) {
                    //不是随手拍
                    getEventLogList(e.getObject().getEventid());
                } else {
                    getEventLogListSSP(e.getObject().getEventid());
                }
                // data is assigned only here, after the log request has already been started.
                data = e;
                bianhao.setText("事件编号：" + data.getObject().getEvent_no());
                // Joins the two category names with a slash, for example "A" and "B" give "A/B";
                // when the first is blank biaoti is left unchanged even if the second is set.
                if (!StringUtils.isBlank(data.getObject().getEvent_sanjflmc())) {
                    String title = data.getObject().getEvent_sanjflmc();
                    if (!StringUtils.isBlank(data.getObject().getEvent_sijflmc())) {
                        title = title + "/" + data.getObject().getEvent_sijflmc();
                    }
                    biaoti.setText(title);
                }
                shijian.setText(data.getObject().getEvent_slsj());
                // Keeps the first character and replaces each remaining one with "*", so a
                // three-character name becomes its first character plus "**" and a colon; a
                // one-character name leaves sbry untouched.
                if (data.getObject().getEvent_xm().length()>1) {
                    int tot = data.getObject().getEvent_xm().length() - 1;
                    String name = data.getObject().getEvent_xm();
                    String s = name.substring(0, 1);
                    for (int i = 0; i < tot; i++) {
                        s += "*";
                    }
                    sbry.setText(s+"：");
                }
                // neirong is only set when the extension object exists and its content is
                // non-blank; otherwise it keeps the layout's text.
                if (data.getObject().getSysmEventkz() != null) {
                    if (!StringUtils.isBlank(data.getObject().getSysmEventkz().getEventkz_content())) {
                        neirong.setText(data.getObject().getSysmEventkz().getEventkz_content().trim());
                    }
                }
                dz.setText(data.getObject().getSysmEventcoordinate().eventcoordinate_dz);

                // For type "9" the stars are hidden and the satisfaction value picks a text label,
                // 2 and 5 each showing pj_ll and any other value hiding it. For other types pj_ll
                // is hidden, and a value of 0 hides the stars while any other value is shown as
                // that many read-only stars. When SysmEventkz is null the branch leaves the other
                // widget's visibility as the layout had it.
                if (data.getObject().getEvent_lx().equals("9")) {
                    //如果是随手拍列表，隐藏星星评价
                    info_ll_star.setVisibility(View.GONE);
                    if (data.getObject().getSysmEventkz() != null) {

                        if (data.getObject().getSysmEventkz().getEventkz_myd() == 2) {
                            pj.setText("未解决");
                            pj_ll.setVisibility(View.VISIBLE);


                        } else
                        if (data.getObject().getSysmEventkz().getEventkz_myd() == 5) {
                            pj.setText("已解决");
                            pj_ll.setVisibility(View.VISIBLE);


                        } else {
                            pj_ll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    pj_ll.setVisibility(View.GONE);
                    if (data.getObject().getSysmEventkz() != null) {
                        if (data.getObject().getSysmEventkz().getEventkz_myd() == 0) {
                            //未评价时隐藏星星评价
                            info_ll_star.setVisibility(View.GONE);

                        } else {

                            info_ll_star.setVisibility(View.VISIBLE);
                            ratingBar.setStar(data.getObject().getSysmEventkz().getEventkz_myd());
                            ratingBar.setmClickable(false);

                        }
                    }

                }

                // Sorts attachments by file_filetypeid, which must parse as a decimal integer
                // since parseInt throws otherwise: 1 goes to imgs, 2 to voices, 3 to both video
                // and imgs so videos appear in the picture grid with a play overlay, and any other
                // value goes to others.
                List<ZdFileList> zdFileFiles = data.getObject().getZdFileList();

                final ArrayList<ZdFileList> imgs = new ArrayList<>();
                List<ZdFileList> voices = new ArrayList<>();
                List<ZdFileList> others = new ArrayList<>();
                List<ZdFileList> video = new ArrayList<>();

                if (zdFileFiles != null) {
                    for (int i = 0; i < zdFileFiles.size(); i++) {
                        int filetype = Integer.parseInt(zdFileFiles.get(i).getFile_filetypeid());
                        if (filetype == 1) {
                            imgs.add(zdFileFiles.get(i));
                        } else if (filetype == 2) {
                            voices.add(zdFileFiles.get(i));
                        } else if (filetype == 3) {
                            video.add(zdFileFiles.get(i));
                            imgs.add(zdFileFiles.get(i));
                        } else {
                            others.add(zdFileFiles.get(i));
                        }

                    }
                }

                // The file grid is shown only when at least one non-image, non-video attachment
                // exists; otherwise hasOther is hidden.
                if (others.size() > 0) {
                    hasOther.setVisibility(View.VISIBLE);
                    otherFile.setAdapter(new CommonAdapter1<ZdFileList>(MyApplication.getInstance(), others, R.layout.event_gc_file) {
                        @Override
                        protected void convert(ViewHolder holder, ZdFileList zdFileList) {
                            ImageView imageView = holder.getView(R.id.pic_add_item);
                            ImageView imageViewPlay = holder.getView(R.id.play);
                            imageViewPlay.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            int imgWidth = DensityUtil.getScreenWidth(mContext);
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            imageView.setLayoutParams(layoutParams);
                            // Tapping a file opens FILES_PATH plus its path with ACTION_VIEW,
                            // leaving the choice of viewer to the system.
                            final String imagePath = zdFileList.getFile_path();
                            if (zdFileList != null) {
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Uri uri = Uri.parse(Constants.FILES_PATH + imagePath);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);

                                    }
                                });


                                // The icon is picked by substring anywhere in the path, and "pdf"
                                // is tested first, so a path containing both strings gets the PDF
                                // icon and a path containing neither loads no icon.
                                if (imagePath.contains("pdf")) {
                                    Glide.with(mContext)
                                            .load(R.mipmap.icon_pdf)
                                            .placeholder(R.mipmap.icon_pdf)
                                            .into(imageView);
                                } else if (imagePath.contains("doc")) {
                                    Glide.with(mContext)
                                            .load(R.mipmap.icon_word)
                                            .placeholder(R.mipmap.icon_word)
                                            .into(imageView);
                                }

                            }
                        }
                    });
                    // The grid itself is made non-clickable and disabled; taps are handled by the
                    // listeners set on each item's ImageView in convert.
                    otherFile.setClickable(false);
                    otherFile.setPressed(false);
                    otherFile.setEnabled(false);

                } else {
                    hasOther.setVisibility(View.GONE);
                }

                // The picture grid always gets an adapter, even when imgs is empty; imgs is final
                // because the click listeners pass the whole list to ShowBActivity.
                imgGridView.setAdapter(new CommonAdapter<ZdFileList>(MyApplication.getInstance(), imgs, R.layout.event_gc_pic) {
                    @Override
                    protected void convert(ViewHolder holder, final ZdFileList zdFileList, final int position) {
                        ImageView imageViewBg = holder.getView(R.id.pic_add_item);
                        ImageView imageViewPlay = holder.getView(R.id.play);

                        //获取屏幕宽度
                        int imgWidth = DensityUtil.getScreenWidth(mContext);
                        //屏幕宽度减去60dp，然后除以3
                        ViewGroup.LayoutParams layoutParams = imageViewBg.getLayoutParams();
                        // With integer division, a 1080 px screen at density 3 (60dp = 180 px)
                        // gives width (1080 - 180) / 3 = 300 and height 300 / 4 * 3 = 225; a width
                        // of 301 also gives 225 because the division by 4 truncates first.
                        layoutParams.width = (imgWidth - DensityUtil.dip2px(mContext, 60)) / 3;
                        layoutParams.height = (layoutParams.width / 4) * 3;
                        imageViewBg.setLayoutParams(layoutParams);

                        if (zdFileList != null) {
                            String imagePath = "";
                            int fileTypeId = Integer.parseInt(zdFileList.getFile_filetypeid());
                            //图片作为背景
                            if (fileTypeId == 1) {
                                imagePath = zdFileList.getFile_path();
                                imageViewPlay.setVisibility(View.GONE);

                                imageViewBg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, ShowBActivity.class);
                                        intent.putExtra("imgFile", zdFileList.getFile_path());
                                        intent.putExtra("files", imgs);
                                        intent.putExtra("index", position);
                                        mContext.startActivity(intent);
                                    }
                                });
                            } else if (fileTypeId == 3) {
                                imageViewPlay.setVisibility(View.VISIBLE);

                                if (zdFileList.getFile_path().contains(".")) {
                                    imagePath = zdFileList.getFile_path().split("\\.")[0] + ".jpg";
                                }

                                imageViewPlay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, ShowBActivity.class);
                                        intent.putExtra("imgFile", zdFileList.getFile_path());
                                        intent.putExtra("files", imgs);
                                        intent.putExtra("index", position);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                            // The FILES_PATH prefix is added after the branch so both image and
                            // thumbnail paths get it.
                            imagePath = Constants.FILES_PATH + imagePath;

                            Glide.with(mContext)
                                    .load(imagePath)
                                    .placeholder(R.mipmap.image_default)
                                    .bitmapTransform(new GlideRoundTransform(mContext, 10))
                                    .into(imageViewBg);

                        }
                    }
                });
                imgGridView.setClickable(false);
                imgGridView.setPressed(false);
                imgGridView.setEnabled(false);

                // Tags are shown as "#name#", coloured from bqgl_ys when present, which
                // Color.parseColor must accept or it throws; tapping a tag opens
                // SearchGcjxActivity with the tag's id, name and colour, eventlx, and a title
                // chosen by whether event_lx is "9".
                if (data.getObject().getSysmBqglList() != null) {
                    biaoqian.setAdapter(new CommonAdapter1<SysmBqglList>(MyApplication.getInstance(), data.getObject().getSysmBqglList(), R.layout.item_biaoqian_text) {
                        @Override
                        protected void convert(ViewHolder holder, final SysmBqglList sysmBqglList) {
                            TextView text = holder.getView(R.id.text);
                            text.setText("#" + sysmBqglList.getBqgl_mc() + "#");
                            if (sysmBqglList.getBqgl_ys() != null) {
                                text.setTextColor(Color.parseColor(sysmBqglList.getBqgl_ys()));
                            }
                            text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, SearchGcjxActivity.class);
                                    intent.putExtra("bqglid", sysmBqglList.getBqglid());
                                    intent.putExtra("eventlx", eventlx);
                                    intent.putExtra("name", sysmBqglList.getBqgl_mc());
                                    intent.putExtra("color", sysmBqglList.getBqgl_ys());
                                    if (data.getObject().getEvent_lx().equals("9")) {
                                        intent.putExtra("title", "随手拍");
                                    } else {
                                        intent.putExtra("title", "网格服务");
                                    }
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
                biaoqian.setClickable(false);
                biaoqian.setPressed(false);
                biaoqian.setEnabled(false);

                // Both counters show the server's numbers as of this load; the like and comment
                // callbacks later change them in data.
                pinglunBtn.setText("" + data.getObject().getEventcomment_num());
                allCommentNum.setText("全部评论（" + data.getObject().getEventcomment_num() + "）");
                dianzan.setText("" + data.getObject().getEventlike_num());
                // The listener reads logingzuser_iflike when tapped, not when installed, so after
                // the like callbacks update data the next tap picks the opposite request; a null
                // flag counts as not liked.
                dianzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String eventId = getIntent().getStringExtra("eventid");
                        if (data.getObject().getLogingzuser_iflike()!= null && data.getObject().getLogingzuser_iflike()){
                            qxdianzan(eventId);
                        }else {
                            dianzan(eventId);
                        }
                    }
                });
                // Picks the selected or gray icon from the same flag; the call after the if
                // applies it in both cases.
                Drawable leftIcon = null;
                if (data.getObject().getLogingzuser_iflike()!= null && data.getObject().getLogingzuser_iflike()) {
                    leftIcon = getResources().getDrawable(R.mipmap.icon_like_sel);
                    dianzan.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
                } else {
                    leftIcon = getResources().getDrawable(R.mipmap.icon_like_gray);
                }
                dianzan.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
            }

            // Failures, cancellation and completion are ignored, so a failed load leaves the views
            // as the layout set them and data stays null.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            // On a kicked-out session the message goes to LoginStateManager with an empty login
            // callback, so nothing here is reloaded after logging in again; the other requests
            // handle it the same way.
            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }


    /**
     * Non-SSP log: fills eventInfo_clyj from dataList, or toasts the server message when success
     * is false; it never touches cljglayout, so the reply section keeps the layout's visibility.
     */
    public void getEventLogList(String eventId) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_LOG_LIST, this);
        EventInfoQuery eventInfoQuery = new EventInfoQuery(eventId);
        requestUtils.setQurery(eventInfoQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("eventlog", result);
                Gson gson = new Gson();
                EventLogListResult event = gson.fromJson(result, EventLogListResult.class);
                if (event != null) {

                    if (event.isSuccess()) {
                        // A new adapter replaces the old one on each call; since the like
                        // callbacks rerun getEventInfo, which calls this again, the log list is
                        // rebuilt after every like or unlike.
                        adapter = new TimeAdapter(ZjNewsDetailsActivity.this, event.getDataList(), isEventGG, flmc);
                        eventInfo_clyj.setAdapter(adapter);
                    } else {
                        Toast.makeText(ZjNewsDetailsActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }

    /**
     * SSP log from a different endpoint: dataList is optional, and getObject holds a single log
     * entry whose unit and role names, text and attachments fill the cljglayout reply section.
     */
    public void getEventLogListSSP(final String eventId) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_LOG_LIST_CL, this);
        EventInfoQuery eventInfoQuery = new EventInfoQuery(eventId);
        requestUtils.setQurery(eventInfoQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("eventlog", result);
                Gson gson = new Gson();
                EventLogListResult event = gson.fromJson(result, EventLogListResult.class);
                if (event != null) {

                    if (event.isSuccess()) {
                        if(event.getDataList()!=null) {
                            adapter = new TimeAdapter(ZjNewsDetailsActivity.this,event.getDataList() , isEventGG, flmc);
                            eventInfo_clyj.setAdapter(adapter);
                        }
                        if (event.getObject() != null) {
                            cljglayout.setVisibility(View.VISIBLE);
                            EventLogListResult.DataListBean dataBean = event.getObject();
                            // hfdw shows the unit name, a hyphen, the role name and a colon, for
                            // example "Unit-Role：".
                            hfdw.setText(dataBean.getEventlog_structmc() + "-" + dataBean.getEventlog_rolemc() +"：");
                            huifu.setText(dataBean.getEventlog_content());


                            List<ZdFileList> zdFileFiles = dataBean.getZdFileList();

                            final ArrayList<ZdFileList> imgs = new ArrayList<>();
                            List<ZdFileList> voices = new ArrayList<>();
                            List<ZdFileList> others = new ArrayList<>();
                            List<ZdFileList> video = new ArrayList<>();

                            // Same type-id split as the event attachments, applied to the reply's
                            // files.
                            if (zdFileFiles != null) {
                                for (int i = 0; i < zdFileFiles.size(); i++) {
                                    int filetype = Integer.parseInt(zdFileFiles.get(i).getFile_filetypeid());
                                    if (filetype == 1) {
                                        imgs.add(zdFileFiles.get(i));
                                    } else if (filetype == 2) {
                                        voices.add(zdFileFiles.get(i));
                                    } else if (filetype == 3) {
                                        video.add(zdFileFiles.get(i));
                                        imgs.add(zdFileFiles.get(i));
                                    } else {
                                        others.add(zdFileFiles.get(i));
                                    }

                                }
                            }

                            if (others.size() > 0) {
                                hasHfOther.setVisibility(View.VISIBLE);
                                otherHfFile.setAdapter(new CommonAdapter1<ZdFileList>(MyApplication.getInstance(), others, R.layout.event_gc_file) {
                                    @Override
                                    protected void convert(ViewHolder holder, ZdFileList zdFileList) {
                                        ImageView imageView = holder.getView(R.id.pic_add_item);
                                        ImageView imageViewPlay = holder.getView(R.id.play);
                                        imageViewPlay.setVisibility(View.GONE);
                                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                        int imgWidth = DensityUtil.getScreenWidth(mContext);
                                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        imageView.setLayoutParams(layoutParams);
                                        final String imagePath = zdFileList.getFile_path();
                                        if (zdFileList != null) {
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Uri uri = Uri.parse(Constants.FILES_PATH + imagePath);
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(intent);

                                                }
                                            });


                                            if (imagePath.contains("pdf")) {
                                                Glide.with(mContext)
                                                        .load(R.mipmap.icon_pdf)
                                                        .placeholder(R.mipmap.icon_pdf)
                                                        .into(imageView);
                                            } else if (imagePath.contains("doc")) {
                                                Glide.with(mContext)
                                                        .load(R.mipmap.icon_word)
                                                        .placeholder(R.mipmap.icon_word)
                                                        .into(imageView);
                                            }

                                        }
                                    }
                                });
                                // This section disables the hasHfOther container, while the event
                                // section disables the otherFile grid itself.
                                hasHfOther.setClickable(false);
                                hasHfOther.setPressed(false);
                                hasHfOther.setEnabled(false);

                            } else {
                                hasHfOther.setVisibility(View.GONE);
                            }

                            hfimgGridView.setAdapter(new CommonAdapter<ZdFileList>(MyApplication.getInstance(), imgs, R.layout.event_gc_pic) {
                                @Override
                                protected void convert(ViewHolder holder, final ZdFileList zdFileList, final int position) {
                                    ImageView imageViewBg = holder.getView(R.id.pic_add_item);
                                    ImageView imageViewPlay = holder.getView(R.id.play);

                                    //获取屏幕宽度
                                    int imgWidth = DensityUtil.getScreenWidth(mContext);
                                    //屏幕宽度减去60dp，然后除以3
                                    ViewGroup.LayoutParams layoutParams = imageViewBg.getLayoutParams();
                                    // Same sizing as the event grid: one third of the screen width
                                    // less 60dp, with a 4:3 height.
                                    layoutParams.width = (imgWidth - DensityUtil.dip2px(mContext, 60)) / 3;
                                    layoutParams.height = (layoutParams.width / 4) * 3;
                                    imageViewBg.setLayoutParams(layoutParams);

                                    if (zdFileList != null) {
                                        String imagePath = "";
                                        int fileTypeId = Integer.parseInt(zdFileList.getFile_filetypeid());
                                        //图片作为背景
                                        if (fileTypeId == 1) {
                                            imagePath = zdFileList.getFile_path();
                                            imageViewPlay.setVisibility(View.GONE);

                                            imageViewBg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, ShowBActivity.class);
                                                    intent.putExtra("imgFile", zdFileList.getFile_path());
                                                    intent.putExtra("files", imgs);
                                                    intent.putExtra("index", position);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                        } else if (fileTypeId == 3) {
                                            imageViewPlay.setVisibility(View.VISIBLE);

                                            if (zdFileList.getFile_path().contains(".")) {
                                                imagePath = zdFileList.getFile_path().split("\\.")[0] + ".jpg";
                                            }

                                            // Reply videos open VideoPlayActivity with the full
                                            // URL and num 2, while videos in the event grid open
                                            // ShowBActivity.
                                            imageViewPlay.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                                    intent.putExtra("uri", Constants.FILES_PATH + zdFileList.getFile_path());
                                                    intent.putExtra("num", 2);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                        }
                                        // The FILES_PATH prefix is added after the branch so both
                                        // image and thumbnail paths get it.
                                        imagePath = Constants.FILES_PATH + imagePath;

                                        Glide.with(mContext)
                                                .load(imagePath)
                                                .placeholder(R.mipmap.image_default)
                                                .bitmapTransform(new GlideRoundTransform(mContext, 10))
                                                .into(imageViewBg);

                                    }
                                }
                            });
                            hfimgGridView.setClickable(false);
                            hfimgGridView.setPressed(false);
                            hfimgGridView.setEnabled(false);
                        }
                    } else {
                        Toast.makeText(ZjNewsDetailsActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }

    /**
     * Sends a like for this event and user; on success it raises the local count, sets the flag
     * and shows the selected icon, then calls getEventInfo, which replaces data with the server's
     * copy and redraws the counts. The server message is toasted whether or not success is true.
     */
    void dianzan(String eventid) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.EVENT_LIKE_ADD, ZjNewsDetailsActivity.this);
        MapQuery q = new MapQuery<>();
        q.put("eventlike_eventid", eventid);
        q.put("eventlike_gzuserid", gzuserid);
        requestUtils.setQurery(q);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {


                Gson gson = new Gson();
                ZjgcNewsDetailsBean bean = gson.fromJson(result, ZjgcNewsDetailsBean.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        data.getObject().setEventlike_num(data.getObject().getEventlike_num() + 1);
                        data.getObject().setLogingzuser_iflike(true);

                        Drawable leftIcon = getResources().getDrawable(R.mipmap.icon_like_sel);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
                        getEventInfo();
                    }
                    showToast(bean.getMessage());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }

    /**
     * Mirror of dianzan against the delete endpoint: on success the local count drops by one, the
     * flag clears and the gray icon is shown before getEventInfo reloads everything.
     */
    void qxdianzan(String eventid) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.EVENT_LIKE_DELETE, ZjNewsDetailsActivity.this);
        MapQuery q = new MapQuery<>();
        q.put("eventlike_eventid", eventid);
        q.put("eventlike_gzuserid", gzuserid);
        requestUtils.setQurery(q);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {


                Gson gson = new Gson();
                ZjgcNewsDetailsBean bean = gson.fromJson(result, ZjgcNewsDetailsBean.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        data.getObject().setEventlike_num(data.getObject().getEventlike_num() - 1);

                        data.getObject().setLogingzuser_iflike(false);

                        Drawable leftIcon = getResources().getDrawable(R.mipmap.icon_like_gray);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
                        getEventInfo();

                    }
                    showToast(bean.getMessage());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }

    /**
     * Posts the comment text for this event and user; eventid is final because the success
     * callback uses it to reload the list.
     */
    void comment(String comment, final String eventid) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.EVENT_COMMENT_ADD, ZjNewsDetailsActivity.this);
        MapQuery q = new MapQuery<>();
        q.put("eventcomment_eventid", eventid);
        q.put("eventcomment_gzuserid", gzuserid);
        q.put("eventcomment_comment", comment);
        requestUtils.setQurery(q);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {


                Gson gson = new Gson();
                ZjgcNewsDetailsBean bean = gson.fromJson(result, ZjgcNewsDetailsBean.class);

                if (bean != null) {
                    if (bean.isSuccess()) {
                        commentEdit.setText("");
                        // The counts are shown only once the event has loaded.
                        if (data != null) {
                            data.getObject().setEventcomment_num(data.getObject().getEventcomment_num() + 1);
                            pinglunBtn.setText("" + data.getObject().getEventcomment_num());

                            allCommentNum.setText("全部评论（" + data.getObject().getEventcomment_num() + "）");
                        }
                        // Resetting pageNow and clearing commentList makes the reload rebuild the
                        // list from the first page instead of appending to pages already shown;
                        // notifying right after the clear keeps the adapter in step with the
                        // emptied list until the new page arrives.
                        pageNow = 1;

                        commentList.clear();
                        commentAdapter.notifyDataSetChanged();
                        commentList(eventid, "100");
                    }
                    showToast(bean.getMessage());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }

    /**
     * Wraps each content paragraph in a <p> with a 2em indent and appends that paragraph's
     * attachments through the list overload of getFjToHtml; an empty list returns an empty string.
     */
    private String parserToHtml(List<ZjgcNewsDetailsBean.ObjectBean.SysmNewscontentListBean> content) {
        String fjUrl = "";
        for (ZjgcNewsDetailsBean.ObjectBean.SysmNewscontentListBean news : content) {
            fjUrl += "<p style=\"text-indent:2em\">" + news.getNewscontent_content() + "</p>";
            if (news.getZdFileList() != null && news.getZdFileList().size() > 0) {
                fjUrl = getFjToHtml(news.getZdFileList(), fjUrl);

            }
        }
        return fjUrl;
    }


    /**
     * Each entry has the form url-type, and split cuts at every hyphen, so "a/b.png-1" becomes an
     * <img> with src "a/b.png", while "my-file.png-1" gives url "my" and type "file.png" and adds
     * nothing. Entries without a hyphen are skipped, and type "3" becomes a <video> element.
     */
    private String getFjToHtml(String[] split, String htmlFiles) {
        for (String s : split) {
            if (s.contains(FUJIAN_TYPE_REGEX)) {
                String url = s.split(FUJIAN_TYPE_REGEX)[0];
                String fileType = s.split(FUJIAN_TYPE_REGEX)[1];

                if (fileType.equals("1")) {
                    htmlFiles += "<img  width=\"100%\" height = 'auto' src=" + url + "></img>";
                } else if (fileType.equals("3")) {
                    htmlFiles += "<video controls autoplay name=\"media\"  width=\"100%\" height = 'auto'><source src=" + url + " \"type=video/mp4\"></video>";
                }
            }
        }
        return htmlFiles;
    }

    /**
     * Type "1" files become <img> elements with FILES_PATH prepended, type "3" files become
     * <video> elements whose src is the bare file_path, and any other type adds nothing; src
     * values are written without quotes.
     */
    private String getFjToHtml(List<ZdFileList> zdFileLists, String htmlFiles) {
        for (ZdFileList zdFileList : zdFileLists) {
            String file_path = zdFileList.getFile_path();
            String file_filetypeid = zdFileList.getFile_filetypeid();
            String imageUrl = Constants.FILES_PATH + file_path;
            if (file_filetypeid.equals("1")) {
                htmlFiles += "<img  width=\"100%\" height = 'auto' src=" + imageUrl + "></img>";
            }else if (file_filetypeid.equals("3")) {
                htmlFiles += "<video controls autoplay name=\"media\"  width=\"100%\" height = 'auto'><source src=" + file_path + " \"type=video/mp4\"></video>";
            }
        }
        return htmlFiles;
    }

    /**
     * Returns dzsl (like count), plsl (comment count) and sfdz (like flag, possibly null) with
     * RESULT_OK only when the event has loaded; otherwise no result is set before closing.
     */
    @Override
    public void finish() {
        if (data!=null&&data.getObject()!=null) {
            Intent intent = new Intent();
            intent.putExtra("dzsl", data.getObject().getEventlike_num());
            intent.putExtra("plsl", data.getObject().getEventcomment_num());
            intent.putExtra("sfdz", data.getObject().getLogingzuser_iflike());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Requests page pageNow of size pagesize for the event and appends the records to commentList,
     * updating pageCount from the response.
     */
    void commentList(String eventid, String pagesize) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_COMMENTLIST, ZjNewsDetailsActivity.this);
        MapQuery q = new MapQuery<>();
        q.put("pageNow", pageNow);
        q.put("pageSize", pagesize);
        q.put("eventid", eventid);
        requestUtils.setQurery(q);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {

                Log.i("commentresult", result);
                Gson gson = new Gson();
                CommentBean bean = gson.fromJson(result, CommentBean.class);

                if (bean != null) {
                    if (bean.isSuccess()) {
                        pageCount = bean.getObject().getPageCount();
                        commentList.addAll(bean.getObject().getRecords());
                        // A non-empty list shows the comments and the load-more control, then
                        // swaps that control for yxsqbpl once the last page is reached; for
                        // example, with pageCount 1 the first response hides allComment at once.
                        // An empty list shows only commentIsEmpty.
                        if (commentList != null && commentList.size() > 0) {
                            commentIsEmpty.setVisibility(View.GONE);
                            commentListView.setVisibility(View.VISIBLE);
                            allComment.setVisibility(View.VISIBLE);
                            if (pageNow >= pageCount) {
                                allComment.setVisibility(View.GONE);
                                yxsqbpl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            commentIsEmpty.setVisibility(View.VISIBLE);
                            commentListView.setVisibility(View.GONE);
                            allComment.setVisibility(View.GONE);
                            yxsqbpl.setVisibility(View.GONE);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {
                    }
                });
            }
        });
    }

    /**
     * Only mutated in place with addAll and clear, never reassigned, because this same instance
     * was passed to commentAdapter's constructor.
     */
    ArrayList<CommentBean.ObjectBean.RecordsBean> commentList = new ArrayList<>();
    boolean isAllComment = false;
    /**
     * Created by a field initializer when the activity is constructed, before onCreate, so it
     * takes MyApplication.getInstance() as its context rather than the activity.
     */
    CommonAdapter<CommentBean.ObjectBean.RecordsBean> commentAdapter = new CommonAdapter<CommentBean.ObjectBean.RecordsBean>(MyApplication.getInstance(), commentList, R.layout.item_comment) {
        @Override
        protected void convert(ViewHolder holder, CommentBean.ObjectBean.RecordsBean recordsBean, int position) {
            TextView nickname = holder.getView(R.id.nickname);
            // Masks the commenter's name as in the header: "AB" becomes "A*：", and a name of one
            // character leaves nickname unset.
            if (recordsBean.getEventcomment_xm().length()>1) {
                int tot = recordsBean.getEventcomment_xm().length() - 1;
                String name = recordsBean.getEventcomment_xm();
                String s = name.substring(0, 1);
                for (int i = 0; i < tot; i++) {
                    s += "*";
                }
                nickname.setText(s+"：");
            }

            TextView commentContent = holder.getView(R.id.commentContent);
            TextView datetime = holder.getView(R.id.datetime);
            // Both the comment text and its creation time are trimmed; either being null would
            // throw here.
            commentContent.setText(recordsBean.getEventcomment_comment().trim());
            datetime.setText(recordsBean.getEventcomment_cjsj().trim());

        }
    };


    /**
     * pageNow is the 1-based page to request next and pageCount comes from the latest response;
     * both start at 1, so the allComment click does nothing until a response raises pageCount.
     */
    int pageNow = 1;
    int pageCount = 1;
}
