/*
 * Shows one news record with its details, tags, like state and paged comments, and lets the user
 * like, unlike and comment on it. onCreate binds the views, wires the keyboard and button
 * handlers, then requests the first comment page and the details. Those two requests return
 * independently through RequestUtils callbacks. The details response is kept in data, which the
 * like button, the comment callback and finish all read. commentList, pageNow and pageCount hold
 * the comments paged in so far. A successful like, unlike or comment updates the local counts and
 * reloads from the server, and finish hands the final counts back to the caller.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.CommonAdapter;
import com.dw.dwssp.adapter.CommonAdapter1;
import com.dw.dwssp.adapter.TimeAdapter;
import com.dw.dwssp.adapter.ViewHolder;
import com.dw.dwssp.bean.Comment8890;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.bean.Zj8890Detail;
import com.dw.dwssp.bean.ZjgcNewsDetailsBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SoftInputUtils;
import com.dw.dwssp.utils.SoftKeyBoardListener;
import com.dw.dwssp.view.NoScrollGridView;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class Zj8890NewsDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned by the generated ViewBinder during ButterKnife.bind, so they
     * are null until that call in onCreate and again after unbind.
     */
    TitleBar titleBar;
    TextView biaoti;
    TextView shijian;
    TextView sbry;
    TextView neirong;
    TextView hfdw;
    TextView huifu;
    NoScrollListView commentListView;
    NoScrollGridView biaoqian;

    private TimeAdapter adapter;
    /**
     * Holds the last parsed details response and is null until the first successful getEventInfo.
     * Each reload replaces it with a new object. The like click handler, the comment callback and
     * finish read it.
     */
    Zj8890Detail data;
    LinearLayout allComment;
    TextView yxsqbpl;
    TextView commentIsEmpty;
    ScrollView scroll_view;
    TextView pinglunBtn;
    TextView dianzan;
    TextView allCommentNum;
    TextView comfrim;
    EditText commentEdit;

    boolean sjlcIsShow = false;
    String gzuserid = "", gzuserxm = "";
    /**
     * pageNow is the 1-based page that commentList requests next. pageCount is the total page
     * count from the latest comment response, starting at 1 until a response arrives.
     */
    int pageNow = 1;
    int pageCount = 1;
    /**
     * Read from the "eventid" intent extra in onCreate. getEventInfo and the like click handler
     * read the same extra again rather than this field.
     */
    private String eventid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zj8890_news_details);
        CloseActivityClass.activityList.add(this);
        // bind must come after setContentView, because the binder looks the views up in the
        // inflated layout. It must also come before any view field is used below.
        ButterKnife.bind(this);

        eventid = getIntent().getStringExtra("eventid");
        // pageNow is still 1 at this point, so this fetches the first page with a page size of
        // "100". The adapter it refreshes already exists, because field initializers run before
        // onCreate.
        commentList(eventid, "100");

        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("8890");
        // The left button goes through the overridden finish, so the like and comment counts are
        // returned to the caller.
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });

        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //点击软键盘发送按钮
        commentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能：抬起回车键时发送评论
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //如果返回true，会导致不执行换行
                    if (!StringUtils.isBlank(commentEdit.getText().toString())) {
                        // Only the up event of Enter is handled here. Blank or whitespace-only
                        // text gets a toast instead of a request, and the keyboard is hidden in
                        // both cases.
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

        //监听软键盘的显示与隐藏
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘显示：显示发送按钮
                comfrim.setVisibility(View.VISIBLE);
                //隐藏点赞按钮
                dianzan.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏：显示点赞按钮
                dianzan.setVisibility(View.VISIBLE);
                //隐藏发送按钮
                comfrim.setVisibility(View.GONE);
            }
        });

        //点击发送按钮：隐藏软键盘，清空评论框的内容
        comfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same check as the Enter path, so both ways of sending go through
                // comment() and only non-blank text is posted.
                if (!StringUtils.isBlank(commentEdit.getText().toString())) {
                    comment(commentEdit.getText().toString(), eventid);
                } else {
                    showToast("请输入评论内容");
                }
                SoftInputUtils.hintSoftInputFromWindow(mContext);

            }
        });


        // The user id and name come from the login result saved under the LOGIN_RESULT key.
        PublicUserInfo bean = new SPutil<PublicUserInfo>("LOGIN_RESULT", this).getBean("LOGIN_RESULT", PublicUserInfo.class);
        gzuserid = bean.getDataHash().getSysmGzuser().getGzuserid();
        gzuserxm = bean.getDataHash().getSysmGzuser().getGzuser_xm();

        //不能纵向滚动的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        //点击评论按钮滚动到评论区
        pinglunBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting defers the scroll until after any pending layout, so getTop reflects the
                // laid-out position. The view then scrolls so that the top of commentIsEmpty sits
                // at the top of the viewport.
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.scrollTo(0, commentIsEmpty.getTop());
                    }
                });
            }
        });
        //评论列表
        commentAdapter.setMaxCount(10);
        commentAdapter.setShowAll(true);
        commentListView.setAdapter(commentAdapter);
        //全部评论
        allComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More comments load only while pages remain. With pageCount 3, the first two taps
                // request pages 2 and 3, and later taps do nothing. Each response is appended to
                // commentList.
                if (pageNow < pageCount) {
                    pageNow++;
                    commentList(eventid, "100");
                }
            }
        });


        // The details are requested after the first comment page, but the two callbacks can arrive
        // in either order.
        getEventInfo();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is always passed on to super, so a tap outside
        // the input both hides the keyboard and still reaches the tapped view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前拥有焦点的View
            View v = getCurrentFocus();
            //判断是否点击在输入框之外
            if (IsShouldHideKeyboard(v, ev)) {
                //隐藏键盘
                HideKeyboard(v);

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否应该隐藏键盘
     *
     * @return 是否隐藏键盘
     */
    private boolean IsShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // bounds; a null or non-EditText focus gives false. Example: an input at window position
        // (20, 1500) with size 600x100 spans x 20–620 and y 1500–1600. A touch at (300, 1550)
        // gives false, and a touch at (300, 400) gives true.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            //获取当前View在窗口中的坐标
            v.getLocationInWindow(l);

            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            //判断当前点击处是否在当前View内
            return !(x >= left && x <= right && y >= top && y <= bottom);

        }
        return false;
    }


    /**
     * 隐藏键盘
     */
    public void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly.
            // Clearing focus afterwards makes the next touch find no focused EditText, so the
            // check stops firing.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        v.clearFocus();
    }

    private void getEventInfo() {
        String eventid = getIntent().getStringExtra("eventid");

        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJLXQ, this);

        MapQuery mq = new MapQuery();
        // The details endpoint takes the record id under the key "newsid", which the like and
        // unlike requests also use.
        mq.put("newsid", eventid);

        ru.setQurery(mq);

        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("ZJNEWSDETAILS", result);
                // data is replaced on every success, including the reloads triggered by a like or
                // unlike. A response without an object leaves every view unchanged.
                data = new Gson().fromJson(result, Zj8890Detail.class);

                if (data.getObject() != null) {
                    if (data.getObject().getSysmBbjlxx() != null) {
                        // When a record block is present, the title joins both titles with a
                        // slash, so "A" and "B" show as "A/B". Otherwise only the news title is
                        // shown.
                        biaoti.setText(data.getObject().getNews_title() + "/" + data.getObject().getSysmBbjlxx().getBbjlxx_title());
                        neirong.setText(data.getObject().getSysmBbjlxx().getBbjlxx_zxcontent());
                        huifu.setText(data.getObject().getSysmBbjlxx().getBbjlxx_clcontent());

                        // Names of one character or fewer are left unset. Longer names are shown
                        // masked, for example "Wang" becomes "W***", in hfdw and sbry alike.
                        if (data.getObject().getSysmBbjlxx().getBbjlxx_clrxm().length() > 1) {
                            int jn = data.getObject().getSysmBbjlxx().getBbjlxx_clrxm().length() - 1;
                            String clrxm = data.getObject().getSysmBbjlxx().getBbjlxx_clrxm().substring(0, 1);
                            for (int i = 0; i < jn; i++) {
                                clrxm += "*";
                            }
                            hfdw.setText(clrxm + "：");
                        }
                        if (data.getObject().getSysmBbjlxx().getBbjlxx_zxrxm().length() > 1) {
                            int jn = data.getObject().getSysmBbjlxx().getBbjlxx_zxrxm().length() - 1;
                            String zxrxm = data.getObject().getSysmBbjlxx().getBbjlxx_zxrxm().substring(0, 1);
                            for (int i = 0; i < jn; i++) {
                                zxrxm += "*";
                            }
                            sbry.setText(zxrxm + "：");
                        }

                    } else {
                        biaoti.setText(data.getObject().getNews_title());
                    }
                    shijian.setText(data.getObject().getNews_cjsj());


                    if (data.getObject().getSysmBbjlbqList() != null) {
                        // The tag adapter is rebuilt on every successful load, so a reload after a
                        // like also resets the tag grid.
                        biaoqian.setAdapter(new CommonAdapter1<Zj8890Detail.ObjectBean.SysmBbjlbqListBean>(MyApplication.getInstance(), data.getObject().getSysmBbjlbqList(), R.layout.item_biaoqian_text) {
                            @Override
                            protected void convert(ViewHolder holder, final Zj8890Detail.ObjectBean.SysmBbjlbqListBean bean) {
                                TextView text = holder.getView(R.id.text);
                                text.setText("#" + bean.getBqgl_mc() + "#");
                                if (bean.getBqgl_ys() != null) {
                                    // A null colour keeps the layout's default text colour.
                                    // Color.parseColor throws IllegalArgumentException for a
                                    // string it cannot parse.
                                    text.setTextColor(Color.parseColor(bean.getBqgl_ys()));
                                }
                                text.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a tag opens SearchBLJLActivity with that tag's
                                        // id, name and colour as extras.
                                        Intent intent = new Intent(mContext, SearchBLJLActivity.class);
                                        intent.putExtra("bqglid", bean.getBbjlbq_bqid());
                                        intent.putExtra("name", bean.getBqgl_mc());
                                        intent.putExtra("color", bean.getBqgl_ys());
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }

                    // These calls apply to the grid itself. Each tag TextView keeps its own click
                    // listener set in convert.
                    biaoqian.setClickable(false);
                    biaoqian.setPressed(false);
                    biaoqian.setEnabled(false);

                    // The comment count appears both on the comment button and in the all-comments
                    // header. comment() updates the same two views locally.
                    pinglunBtn.setText(data.getObject().getPlsl() + "");
                    allCommentNum.setText("全部评论（" + data.getObject().getPlsl() + "）");
                    dianzan.setText(data.getObject().getDzsl() + "");
                    // A null sfdz counts as not liked, so only a value of 1 sends the unlike
                    // request. The listener reads data at click time, so it follows the latest
                    // reload.
                    dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String eventid = getIntent().getStringExtra("eventid");
                            if (data.getObject().getSfdz() != null && data.getObject().getSfdz() == 1) {
                                qxdianzan(eventid);
                            } else {
                                dianzan(eventid);
                            }
                        }
                    });


                    Drawable drawable;
                    // The like icon shows the selected image only when sfdz is 1; null or any
                    // other value shows the grey one.
                    if (data.getObject().getSfdz() != null && data.getObject().getSfdz() == 1) {
                        drawable = getResources().getDrawable(R.mipmap.icon_like_sel);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.icon_like_gray);
                    }
                    dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


                }

            }   // onSuccess


            @Override
            public void onLoginKickOut(String result) {
                // A kicked-out login is handed to LoginStateManager. The login callback is empty,
                // so this request is not repeated here.
                LoginStateManager.loginState(result, Zj8890NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {

                    }
                });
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
        });
    }  // getEventInfo


    ArrayList<Comment8890.ObjectBean.RecordsBean> commentList = new ArrayList<>();

    CommonAdapter<Comment8890.ObjectBean.RecordsBean> commentAdapter = new CommonAdapter<Comment8890.ObjectBean.RecordsBean>(MyApplication.getInstance(), commentList, R.layout.item_comment) {
        @Override
        protected void convert(ViewHolder holder, Comment8890.ObjectBean.RecordsBean bean, int position) {
            TextView nickname = holder.getView(R.id.nickname);
            if (bean.getNewscomment_xm().length() > 1) {
                int jn = bean.getNewscomment_xm().length() - 1;
                String name = bean.getNewscomment_xm().substring(0, 1);
                for (int i = 0; i < jn; i++) {
                    name += "*";
                }
                nickname.setText(name + "：");
            }
            TextView comment = holder.getView(R.id.commentContent);
            TextView datetime = holder.getView(R.id.datetime);
            comment.setText(bean.getNewscomment_comment().trim());
            datetime.setText(bean.getNewscomment_cjsj().trim());
        }
    };
    boolean isAllComment = false;

    // 点赞
    void dianzan(String eventid) {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJLDZ, this);
        MapQuery mq = new MapQuery();
        mq.put("newsid", eventid);
        ru.setQurery(mq);
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                // The server message is shown as a toast whenever the response parses to a
                // non-null bean, whether or not it reports success.
                ZjgcNewsDetailsBean bean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_sel);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        // The local count and flag change first, so finish returns the new state
                        // even if the reload below has not arrived. The reload then replaces data
                        // with the server's values.
                        data.getObject().setDzsl(data.getObject().getDzsl() + 1);
                        data.getObject().setSfdz(1);
                        getEventInfo();
                    }
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, Zj8890NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {

                    }
                });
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
        });
    }

    //取消点赞
    void qxdianzan(String eventid) {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJLQXDZ, this);
        MapQuery mq = new MapQuery();
        mq.put("newsid", eventid);
        ru.setQurery(mq);
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                ZjgcNewsDetailsBean bean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        //点赞取消
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_gray);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        // This mirrors dianzan: one like is taken off locally, sfdz becomes 0, and
                        // a reload brings in the server's counts.
                        data.getObject().setDzsl(data.getObject().getDzsl() - 1);
                        data.getObject().setSfdz(0);
                        getEventInfo();
                    }
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, Zj8890NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {

                    }
                });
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
        });
    }

    /**
     * 评论
     */
    void comment(String comment, String eventid) {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJL_COMMENT, this);
        MapQuery mq = new MapQuery();
        mq.put("newscomment_newsid", eventid);
        mq.put("newscomment_comment", comment);
        ru.setQurery(mq);
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                ZjgcNewsDetailsBean bean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        commentEdit.setText("");
                        // pageNow resets to 1 and the list is cleared before the reload, because
                        // commentList appends to what is already held. Without the clear, page 1
                        // would be added again after the existing rows.
                        pageNow = 1;
                        // The counts are shown only once the details have loaded.
                        if (data != null && data.getObject() != null) {
                            data.getObject().setPlsl(data.getObject().getPlsl() + 1);
                            pinglunBtn.setText(data.getObject().getPlsl() + "");
                            allCommentNum.setText("全部评论（" + data.getObject().getPlsl() + "）");
                        }
                        pageNow = 1;
                        commentList.clear();
                        // Notifying right after the clear empties the visible list until the
                        // reload returns.
                        commentAdapter.notifyDataSetChanged();
                        // The qualified name picks the activity field, because the parameter named
                        // eventid shadows it inside comment().
                        commentList(Zj8890NewsDetailsActivity.this.eventid, "100");
                    }
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, Zj8890NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {

                    }
                });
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
        });
    }

    /**
     * 获取评论列表
     */
    void commentList(String eventid, String pageSize) {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJL_COMMENTLIST, this);
        MapQuery mq = new MapQuery();
        // The page number is taken from the field at call time, so callers set pageNow before
        // calling.
        mq.put("pageNow", pageNow);
        mq.put("pageSize", pageSize);
        mq.put("newsid", eventid);
        ru.setQurery(mq);
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("commentresult", result);
                Comment8890 bean = new Gson().fromJson(result, Comment8890.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        // pageCount is refreshed from every successful response, so a change in
                        // the total on the server moves the end point of paging.
                        pageCount = bean.getObject().getPageCount();
                        // Records are appended, not replaced. The "load more" tap depends on this,
                        // and callers that want a fresh list must clear commentList first.
                        commentList.addAll(bean.getObject().getRecords());
                        if (commentList != null && commentList.size() > 0) {
                            commentIsEmpty.setVisibility(View.GONE);
                            commentListView.setVisibility(View.VISIBLE);
                            allComment.setVisibility(View.VISIBLE);
                            // On the last page the "load more" row gives way to yxsqbpl. For
                            // example, with pageCount 2, page 1 keeps allComment visible and page
                            // 2 hides it.
                            if (pageNow >= pageCount) {
                                allComment.setVisibility(View.GONE);
                                yxsqbpl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty result shows only the empty-comment placeholder and hides
                            // the list and both footer views.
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
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, Zj8890NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String token) {

                    }
                });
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
        });
    }

    /**
     * Each content item becomes a paragraph indented by 2em, followed by the HTML for its
     * attachments, in list order. Two items give two paragraphs, each with its own images or
     * videos after it.
     */
    private String parserToHtml(List<ZjgcNewsDetailsBean.ObjectBean.SysmNewscontentListBean> sysmNewscontentList) {
        String strAll = "";
        for (ZjgcNewsDetailsBean.ObjectBean.SysmNewscontentListBean sysmNewscontentListBean : sysmNewscontentList) {
            strAll += "<p style=\"text-indent:2em\">" + sysmNewscontentListBean.getNewscontent_content() + "</p>";
            if (sysmNewscontentListBean.getZdFileList() != null && sysmNewscontentListBean.getZdFileList().size() > 0) {
                strAll = getFjToHtml(sysmNewscontentListBean.getZdFileList(), strAll);
            }
        }
        return strAll;
    }


    //附件匹配
    private String SEPARATOR = ",";
    /**
     * split treats this as a regular expression, and a single hyphen matches itself literally.
     */
    private String FUJIAN_TYPE_REGEX = "-";

    /**
     * Each entry is expected as "path-type". Type "1" adds an img tag and type "3" adds a video
     * tag; other types and entries without a hyphen add nothing.
     */
    private String getFjToHtml(String[] zdFileLists, String strAll) {
        for (String file : zdFileLists) {
            if (file.contains(FUJIAN_TYPE_REGEX)) {
                // Only the first two pieces are used. For example, "a/b.jpg-1" gives source
                // "a/b.jpg" and type "1", while "x-y-1" gives source "x" and type "y", which
                // matches neither case.
                String fileReplace = file.split(FUJIAN_TYPE_REGEX)[0];
                String fileType = file.split(FUJIAN_TYPE_REGEX)[1];
                if (fileType.equals("1")) {
                    strAll += "<img  width=\"100%\" height = 'auto' src=" + fileReplace + "></img>";
                } else if (fileType.equals("3")) {
                    strAll += "<video controls autoplay name=\"media\"  width=\"100%\" height = 'auto'><source src=" + fileReplace + " \"type=video/mp4\"></video>";
                }
            }
        }
        return strAll;
    }


    private String getFjToHtml(List<ZdFileList> zdFileLists, String strAll) {
        for (ZdFileList zdFileListBean : zdFileLists) {
            String path = zdFileListBean.getFile_path();
            String filetype = zdFileListBean.getFile_filetypeid();
            // Images get Constants.FILES_PATH in front of the stored path, while videos use the
            // stored path as it is.
            String value = Constants.FILES_PATH + path;
            if (filetype.equals("1")) {
                strAll += "<img  width=\"100%\" height = 'auto' src=" + value + "></img>";
            } else if (filetype.equals("3")) {
                strAll += "<video controls autoplay name=\"media\"  width=\"100%\" height = 'auto'><source src=" + path + " \"type=video/mp4\"></video>";
            }
        }
        return strAll;
    }

    @Override
    public void finish() {
        // Counts are returned only after the details have loaded. If the activity closes before
        // that, no result is set, and the caller receives the default RESULT_CANCELED.
        if (data != null && data.getObject() != null) {
            Intent intent = new Intent();
            intent.putExtra("dzsl", data.getObject().getDzsl());
            intent.putExtra("plsl", data.getObject().getPlsl());
            intent.putExtra("sfdz", data.getObject().getSfdz());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

}
