/*
 * A form screen for entering a trip and health report with photos, and for showing one already
 * submitted. onCreate binds the views, wires date pickers, the area picker, yes/no radio groups
 * and three photo inputs, then requests any existing report and the user's community. If that
 * report comes back, setData fills every field and locks the form. A photo goes through permission
 * request, a chooser popup, album or camera, copy and scale, and upload, and the isCp value set
 * when the input was tapped decides which of the three slots receives the result. Submit validates
 * in a fixed order, asks for confirmation, then posts all values with the combined file list.
 * brfs, txrfs, fxbb_rpqsf, fxbb_sfzgfx and fxbb_areano are written by listeners and read only when
 * submit builds the request.
 */
package com.dw.dwssp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.EventPicAdapter;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.FileUploadResult;
import com.dw.dwssp.bean.Fxbbxq;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.dialog.DateDialog;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.CameraAlbumUtils;
import com.dw.dwssp.utils.ChangeBitmap;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.utils.SoftInputUtils;
import com.dw.dwssp.utils.SystemUtils;
import com.dw.dwssp.utils.dbutils.DataBaseManager;
import com.dw.dwssp.view.MyEditText;
import com.dw.dwssp.view.SpacesItemDecorationCopy;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.StringUtils;
import com.evrenex.sylibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the three photo ImageViews. Other buttons get their own
 * anonymous listeners in init.
 */
public class FxbbActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.structSelect)
    MyEditText structSelect;
    @BindView(R.id.cfdxxdzlayout)
    LinearLayout cfdxxdzlayout;
    @BindView(R.id.cfdxxdz)
    MyEditText cfdxxdz;
    @BindView(R.id.cfsj)
    MyEditText cfsj;
    @BindView(R.id.dwsj)
    MyEditText dwsj;
    @BindView(R.id.cxfs)
    MyEditText cxfs;
    @BindView(R.id.cpPicRecyclerView)
    RecyclerView cpPicRecyclerView;
    @BindView(R.id.yttldd)
    MyEditText yttldd;

    @BindView(R.id.tw)
    MyEditText tw;

    @BindView(R.id.brsffrks)
    RadioGroup brsffrks;

    @BindView(R.id.isfs)
    RadioButton isfs;

    @BindView(R.id.isnotfs)
    RadioButton isnotfs;

    @BindView(R.id.txrxm)
    MyEditText txrxm;
    @BindView(R.id.txrsffrks)
    RadioGroup txrsffrks;
    @BindView(R.id.istxrfs)
    RadioButton istxrfs;
    @BindView(R.id.isnottxrfs)
    RadioButton isnottxrfs;

    @BindView(R.id.hsjcPic_recyclerView)
    RecyclerView hsjcPic_recyclerView;

    @BindView(R.id.hasHsjc)
    LinearLayout hasHsjc;

    @BindView(R.id.cpPicAdd)
    ImageView cpPicAdd;

    @BindView(R.id.hsjcPic)
    ImageView hsjcPic;

    @BindView(R.id.hasCp)
    LinearLayout hasCp;

    @BindView(R.id.submit_btn)
    Button submit_btn;
    /**
     * The list actually sent on submit. submit rebuilds it from the three photo sources each time,
     * so it never accumulates entries across attempts.
     */
    private ArrayList<ZdFileList> zdFileList;
    /**
     * Holds uploads tagged "1" and is the same list instance given to picAdapter, so adding to it
     * and notifying the adapter updates the first grid.
     */
    private ArrayList<ZdFileList> picFileList;
    /**
     * Holds uploads tagged "2". It is shared with hsjcPicAdapter in the same way.
     */
    private ArrayList<ZdFileList> hsjcPicFileList;
    private EventPicAdapter picAdapter;
    private EventPicAdapter hsjcPicAdapter;
    /**
     * Written only by the brsffrks listener and sent as fxbb_brsf.
     */
    int brfs = 0;//0否  1是

    /**
     * Boxed so it can hold the null that the submit handler assigns when the companion section is
     * hidden. Otherwise it is written by the txrsffrks listener.
     */
    Integer txrfs = 0; //0否  1是
    @BindView(R.id.sfytxr)
    RadioGroup sfytxr;

    @BindView(R.id.ytxr)
    RadioButton ytxr;

    @BindView(R.id.wtxr)
    RadioButton wtxr;

    @BindView(R.id.shzdzfxdqfh)
    RadioGroup shzdzfxdqfh;

    @BindView(R.id.zfxdqfh)
    RadioButton zfxdqfh;

    @BindView(R.id.fzfxdqfh)
    RadioButton fzfxdqfh;

    @BindView(R.id.sfyssqk)
    RadioGroup sfyssqk;

    @BindView(R.id.yssqk)
    RadioButton yssqk;

    @BindView(R.id.wssqk)
    RadioButton wssqk;
    @BindView(R.id.rpgjLayout)
    LinearLayout rpgjLayout;

    @BindView(R.id.rpgj)
    MyEditText rpgj;

    @BindView(R.id.mqstzt)
    MyEditText mqstzt;

    @BindView(R.id.zpjzglrq)
    MyEditText zpjzglrq;

    @BindView(R.id.zpjcjzglrq)
    MyEditText zpjcjzglrq;
    @BindView(R.id.xcmPic)
    ImageView xcmPic;

    /**
     * fxbb_rpqsf is written by the sfyssqk listener. fxbb_sfzgfx is written by the shzdzfxdqfh
     * listener and also decides whether rpgj is required at submit.
     */
    int fxbb_rpqsf = 0;
    int fxbb_sfzgfx =0;


    @BindView(R.id.hasTxr)
    LinearLayout hasTxr;

    @BindView(R.id.hasZpjzlrq)
    LinearLayout hasZpjzlrq;

    @BindView(R.id.hasZpjcjzglrq)
    LinearLayout hasZpjcjzglrq;

    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userzjhm)
    TextView userzjhm;
    @BindView(R.id.userphone)
    TextView userphone;
    @BindView(R.id.userhome)
    TextView userhome;
    @BindView(R.id.xxdz)
    TextView jzxxdz;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.jkrname)
    TextView jkrname;
    @BindView(R.id.jkrphone)
    TextView jkrphone;
    @BindView(R.id.yfcs)
    TextView yfcs;
    @BindView(R.id.sqlxr)
    TextView sqlxr;
    @BindView(R.id.hasJkxx)
    LinearLayout hasJkxx;

    private ProgressDialog dialog;
    private CameraAlbumUtils cameraAlbumUtils;
    /**
     * filePath is the picked or captured image; newFilepath is a fixed copy location that every
     * pick overwrites. xcmPicObject is the single upload tagged "3", and submit refuses to proceed
     * while it is null.
     */
    private String filePath;
    private String newFilepath;
    private ZdFileList xcmPicObject;
    private PopupWindow popupWindow;
    private int visibleItems = 5;  //默认展示item的数量

    private boolean isProvinceCyclic = true;  //省份滚轮是否可以循环滚动
    private boolean isCityCyclic = true;      //城市滚轮是否可以循环滚动
    private boolean isDistrictCyclic = true;  //区县滚轮是否循环滚动
    private boolean isShowBg = true;          //是否显示半透明背景
    private boolean isShowGAT = true;         //是否显示港澳台地区
    private String defaultProvinceName = "江苏";
    private String defaultCityName = "常州";
    private String defaultDistrict = "新北区";
    /**
     * Stays null until a district is picked in wheel(), then holds that district's id and is sent
     * as fxbb_areano.
     */
    private String fxbb_areano;
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Read inside uploadPic's asynchronous callback, not at upload time, so the value set by the
     * most recent tap decides which slot receives a finished upload.
     */
    int isCp;//0:cpPicAdd  1:hsjcPic  2:xcmPic

    /**
     * init must run before the two requests, because their callbacks and setData use the adapters
     * and lists that init creates. ButterKnife.bind must run first of all, since every later step
     * reads bound fields.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxbb);
        ButterKnife.bind(this);
        // On Lollipop and later, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);
        structSelect.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View v, MyEditText myEditText) {
                // The picker opens only when the input method manager reports itself active. In
                // that case the keyboard is hidden first, so it does not cover the wheel.
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    // 隐藏软键盘
                    manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //弹出框
                    wheel();
                }
            }
        });
        // Shown in onActivityResult before a photo is processed, and dismissed in uploadPic's
        // onFinished whether the upload succeeds or fails.
        dialog = ProgressDialog.createDialog(FxbbActivity.this);

        cameraAlbumUtils = new CameraAlbumUtils(FxbbActivity.this);

        init();
        getFxbbxq();
        getUserInfo();

    }

    /**
     * Sets up every listener and both photo grids, and fills the header from the stored login
     * bean. Each null link in that bean skips the header text instead of throwing.
     */
    private void init() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SPutil<PublicUserInfo> user = new SPutil("LOGIN_RESULT", this);
        PublicUserInfo publicUserInfo = user.getBean("LOGIN_RESULT", PublicUserInfo.class);
        if (publicUserInfo != null&&publicUserInfo.getDataHash()!=null&&publicUserInfo.getDataHash().getSysmGzuser()!=null) {
            PublicUserInfo.DataHashBean.SysmGzuserBean sysmGzuser = publicUserInfo.getDataHash().getSysmGzuser();
            username.setText("姓名："+sysmGzuser.getGzuser_xm());
            if (!StringUtils.isBlank(sysmGzuser.getGzuser_zjhm())){
                // Masks all characters but the first and the last. For a 5-character value
                // "ABCDE", i is 3, so three stars are added and the result is "A***E".
                int i = sysmGzuser.getGzuser_zjhm().length()-2;
                String zjhm =sysmGzuser.getGzuser_zjhm().substring(0,1);
                for (int j = 0; j < i; j++) {
                    zjhm=zjhm+"*";

                }
                zjhm=zjhm+sysmGzuser.getGzuser_zjhm().substring(sysmGzuser.getGzuser_zjhm().length()-1,sysmGzuser.getGzuser_zjhm().length());
                userzjhm.setText("身份证号码："+zjhm);}
            userphone.setText("联系方式："+ SystemUtils.hidePhoneNum(sysmGzuser.getGzuser_phone()));

        }


        // The picker must be initialised with this context before wheel() can configure and show
        // it.
        mCityPickerView.init(this);
        // All three ImageViews route to this activity's onClick, which tells them apart by view
        // id.
        cpPicAdd.setOnClickListener(this);
        hsjcPic.setOnClickListener(this);
        xcmPic.setOnClickListener(this);
        zdFileList = new ArrayList<>();

        // Four columns with an item spacing of 45. The second grid below uses the same settings.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        cpPicRecyclerView.setLayoutManager(manager);
        cpPicRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(45));
        picFileList = new ArrayList<>();

        picAdapter = new EventPicAdapter(this, picFileList, true);
        // Both grids open the same popup. Each grid's add sets isCp to its own list first, as the
        // ImageView clicks do.
        picAdapter.setAddImageClickListener(new EventPicAdapter.AddIamageClick() {
            @Override
            public void addImage() {
                isCp = 0;
                showPopupWindow();
            }
        });
        cpPicRecyclerView.setAdapter(picAdapter);


        GridLayoutManager manager1 = new GridLayoutManager(this, 4);
        hsjcPic_recyclerView.setLayoutManager(manager1);
        hsjcPic_recyclerView.addItemDecoration(new SpacesItemDecorationCopy(45));
        hsjcPicFileList = new ArrayList<>();

        hsjcPicAdapter = new EventPicAdapter(this, hsjcPicFileList, true);
        hsjcPicAdapter.setAddImageClickListener(new EventPicAdapter.AddIamageClick() {
            @Override
            public void addImage() {
                isCp = 1;
                showPopupWindow();
            }
        });
        hsjcPic_recyclerView.setAdapter(hsjcPicAdapter);

        // Each date field opens a DateDialog titled for that field, and the chosen time is written
        // back into the same MyEditText.
        cfsj.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View v, MyEditText myEditText) {
                getDateTime(myEditText, "出发时间");
            }
        });
        dwsj.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View v, MyEditText myEditText) {
                getDateTime(myEditText, "到洼时间");
            }
        });

        zpjzglrq.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View v, MyEditText myEditText) {
                getDateTime(myEditText, "在盘集中隔离日期");
            }
        });
        zpjcjzglrq.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View v, MyEditText myEditText) {
                getDateTime(myEditText, "在盘解除集中隔离日期");
            }
        });


        // brfs becomes 1 only when isfs is the checked id. Any other id, including the -1 that
        // RadioGroup reports when cleared, gives 0.
        brsffrks.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.isfs:
                        brfs = 1;
                        break;
                    default:
                        brfs = 0;
                        break;
                }

            }
        });
        txrsffrks.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.istxrfs:
                        txrfs = 1;
                        break;
                    default:
                        txrfs = 0;
                        break;
                }

            }
        });

        // Only shows or hides the companion block. The submit handler then uses hasTxr's
        // visibility to decide whether a companion name is required or the companion values are
        // cleared.
        sfytxr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ytxr:
                        hasTxr.setVisibility(View.VISIBLE);
                        break;
                    default:
                        hasTxr.setVisibility(View.GONE);
                        break;

                }

            }
        });
        sfyssqk.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.yssqk:

                        fxbb_rpqsf = 1;
                        break;
                    default:
                        fxbb_rpqsf = 0;
                        break;

                }

            }
        });

        // Choosing the other option hides rpgjLayout and blanks rpgj and both isolation dates.
        // Because submit puts those dates only when they are non-blank, they are then left out of
        // the request.
        shzdzfxdqfh.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.zfxdqfh:

                         fxbb_sfzgfx=1;
                        rpgjLayout.setVisibility(View.VISIBLE);
                        break;
                    default:

                        fxbb_sfzgfx = 0;
                        rpgjLayout.setVisibility(View.GONE);
                        rpgj.setValue("");
                        zpjzglrq.setValue("");
                        zpjcjzglrq.setValue("");
                        break;

                }

            }
        });


        // Checks run in a fixed order, and the first failure shows its toast and stops the
        // handler. Only when every check passes, including the uploaded itinerary image, is the
        // confirmation dialog shown; the request itself is sent only from that dialog.
        submit_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(jzxxdz.getText().toString())) {
                    showToast("请输入居住详细地址(填写到门牌号)");
                    return;
                }

                if (StringUtils.isBlank(structSelect.getValue())) {
                    showToast("请选择出发地");
                    return;
                }

                if (StringUtils.isBlank(cfdxxdz.getValue())) {
                    showToast("请输入出发地详细地址");
                    return;
                }

                if (StringUtils.isBlank(cfsj.getValue())) {
                    showToast("请选择出发时间");
                    return;
                }

                if (StringUtils.isBlank(dwsj.getValue())) {
                    showToast("请选择到洼时间");
                    return;
                }

                if (StringUtils.isBlank(cxfs.getValue())) {
                    showToast("请输入出行方式");
                    return;
                }


                if (StringUtils.isBlank(yttldd.getValue())) {
                    showToast("请输入停留地点");
                    return;
                }
                if (StringUtils.isBlank(tw.getValue())) {
                    showToast("请输入体温");
                    return;
                }
                // Visibility stands in for the yes/no choice here, because sfytxr's listener only
                // toggles hasTxr.
                if (hasTxr.getVisibility()==View.VISIBLE){



                    if (StringUtils.isBlank(txrxm.getValue())) {
                    showToast("请输入同行人姓名");
                    return;
                }}else {
                    txrfs=null;
                    txrxm.setValue("");
                    // clearCheck fires the txrsffrks listener only if a button was checked; that
                    // listener then sets txrfs back to 0. With nothing checked, no callback runs
                    // and txrfs stays null.
                    txrsffrks.clearCheck();
                }

                if (StringUtils.isBlank(mqstzt.getValue())) {
                    showToast("请输入目前身体状态");
                    return;
                }
                // The route text is required only when fxbb_sfzgfx is 1. Otherwise it is blanked,
                // so a stale value typed earlier is not sent.
                if (fxbb_sfzgfx==1) {
                    if (StringUtils.isBlank(rpgj.getValue())) {
                        showToast("请输入入盘轨迹");
                        return;
                    }
                }
                else {
                    rpgj.setValue("");
                }
             // xcmPicObject is set only by a successful upload made while isCp was 2.
             if (xcmPicObject==null){
                 showToast("请上传行程码");
                 return;

             }

                    showDialog();

            }
        });
    }

    /**
     * The positive button calls submit(); the negative button's handler is empty. The request is
     * therefore sent only after this second confirmation.
     */
    private void showDialog() {
        // 得到DB实例
        DataBaseManager dbManager = new DataBaseManager(this);
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(FxbbActivity.this);
        builder.setTitle("提示");
        builder.setMessage("请您再次确认行程信息，提交后不可修改");


        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        submit();
                    }
                });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();


    }

    /**
     * Each time value gets ":00" appended before sending. The two isolation dates are put only
     * when non-blank, so an unset date is absent from the map rather than sent as ":00".
     */
    private void submit() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.MAPFXBB_ADD, this);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("fxbb_areano", fxbb_areano);
        mapQuery.put("fxbb_address", cfdxxdz.getValue());
        mapQuery.put("fxbb_lkrq", cfsj.getValue()+":00");
        mapQuery.put("fxbb_jtfs", cxfs.getValue());
        mapQuery.put("fxbb_yttldd", yttldd.getValue());
        mapQuery.put("fxbb_brsf", brfs);
        mapQuery.put("fxbb_dwsj", dwsj.getValue()+":00");
        mapQuery.put("fxbb_txryxm", txrxm.getValue());
        mapQuery.put("fxbb_txsf", txrfs);
        mapQuery.put("fxbb_sx", tw.getValue());
        mapQuery.put("fxbb_rpqsf", fxbb_rpqsf);
        mapQuery.put("fxbb_sfzgfx", fxbb_sfzgfx);
        mapQuery.put("fxbb_rpgj", rpgj.getValue());
        mapQuery.put("fxbb_jzxxdz", jzxxdz.getText().toString());
        mapQuery.put("fxbb_mqstzt", mqstzt.getValue());
        if (!StringUtils.isBlank(zpjzglrq.getValue())) {
            mapQuery.put("fxbb_jzglrq", zpjzglrq.getValue()+":00");

        }
        if (!StringUtils.isBlank(zpjcjzglrq.getValue())) {
            mapQuery.put("fxbb_jcjzglrq", zpjcjzglrq.getValue()+":00");

        }

// Rebuilt on every call in a fixed order: the tag "1" grid, then the tag "2" grid, then the single
// tag "3" file. A retried submit therefore sends no duplicates.
zdFileList=new ArrayList<>();
        zdFileList.addAll(picFileList);
        zdFileList.addAll(hsjcPicFileList);
        zdFileList.add(xcmPicObject);

        mapQuery.put("zdFileList", zdFileList);

        requestUtils.setQurery(mapQuery);

        // On success, RESULT_OK is set and the activity finishes, and the server message is shown
        // in either case. A null parse result, errors and cancellation produce no feedback.
        requestUtils.post(new RequestUtils.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.i("FxbbActivity", result);

                BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        setResult(RESULT_OK);
                        finish();
                        showToast(baseResult.getMessage());
                    } else {
                        showToast(baseResult.getMessage());
                    }
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {

            }
        });
    }
    /**
     * Asks for the user's existing report with iflogin set to 1. Only a parsed, successful
     * response reaches setData; in every other case the form stays editable.
     */
    private void getFxbbxq() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.MAPFXBB_DETAILS, this);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("iflogin", 1);

        requestUtils.setQurery(mapQuery);

        requestUtils.post(new RequestUtils.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.i("FxbbActivity", result);

                Fxbbxq fxbbxq = new Gson().fromJson(result, Fxbbxq.class);
                if (fxbbxq != null) {
                    if (fxbbxq.isSuccess()) {
                        setData(fxbbxq.getObject());
                    }
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {

            }
        });
    }

    /**
     * Rebuilds the picker configuration on each call from the default province, city and district
     * and the cyclic flags, then shows it.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(visibleItems)
                .province(defaultProvinceName)
                .city(defaultCityName)
                .district(defaultDistrict)
                .provinceCyclic(isProvinceCyclic)
                .cityCyclic(isCityCyclic)
                .districtCyclic(isDistrictCyclic)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city_text)
                .setCustomItemTextViewId(R.id.text)
                .setShowGAT(isShowGAT)
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Joins the non-null parts with "/". Picking province A, city B and district C
                // gives "A/B/C".
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + "/");
                }
                if (city != null) {
                    sb.append(city.getName() + "/");
                }
                if (district != null) {
                    sb.append(district.getName());
                }
                structSelect.setValue(sb.toString() + "");
                // The district's id, not the displayed path, is what submit sends. The
                // detailed-address row becomes visible only after a pick.
                fxbb_areano = district.getId();
                cfdxxdzlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(FxbbActivity.this, "已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Each case records which slot the upload is for in isCp before asking permission, so the
     * value is set before the chooser can open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cpPicAdd:
                isCp = 0;
                SoftInputUtils.hintSoftInputFromWindow(this);
                requestPermission(cpPicAdd);
                break;

            case R.id.hsjcPic:
                isCp = 1;
                SoftInputUtils.hintSoftInputFromWindow(this);
                requestPermission(hsjcPic);
                break;


            case R.id.xcmPic:
                isCp = 2;
                SoftInputUtils.hintSoftInputFromWindow(this);
                requestPermission(xcmPic);
                break;


        }
    }


    /**
     * Opens the chooser only when all three permissions are granted. A partial grant only shows a
     * toast. A permanent denial (quick) also opens the app's permission settings.
     */
    public void requestPermission(View v) {
        XXPermissions.with(this)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            showPopupWindow();
                        } else {
                            ToastUtil.show(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.show(mContext, "请开启读写手机存储权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.show(mContext, "获取权限失败");
                        }
                    }
                });
    }

    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwin, null);
        // Sized to the full display width and height and created focusable. Its root layout
        // popWindow_ll is wired below so a tap outside the options dismisses it.
        popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), true);
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView album = (TextView) view.findViewById(R.id.popWindow_album);
        TextView camera = (TextView) view.findViewById(R.id.popWindow_camera);
        TextView cancle = (TextView) view.findViewById(R.id.popWindow_cancle);
        LinearLayout popWindow_ll = (LinearLayout) view.findViewById(R.id.popWindow_ll);
        //相册
        album.setOnClickListener(pop);
        //相机
        camera.setOnClickListener(pop);
        //取消
        cancle.setOnClickListener(pop);
        //popwindow
        popWindow_ll.setOnClickListener(pop);
    }

    /**
     * Album and camera start their flows and then dismiss the popup. An exception from starting
     * the camera is shown as a toast, and the popup is still dismissed.
     */
    private View.OnClickListener pop = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popWindow_album://相册
                    cameraAlbumUtils.fromAlbum();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.popWindow_camera://相机
                    try {
                        cameraAlbumUtils.fromCamera();
                    } catch (Exception e) {
                        showToast(e.toString());
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.popWindow_cancle://退出
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.popWindow_ll://退出
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches store the returned path, show the progress dialog and process the image.
        // Any other request code, or a cancelled result, is ignored and shows no dialog.
        if (requestCode == 111 && resultCode == RESULT_OK) {// 判断是否为相册返回
            filePath = cameraAlbumUtils.onActivityResultAlbum(requestCode, resultCode, data);
            SetDialog.startDialog(dialog);
            AddWaterPicture();
        }
        if (requestCode == 110 && resultCode == RESULT_OK) {// 判断是否为相机返回
            filePath = cameraAlbumUtils.onActivityResultCamera(requestCode, resultCode, data);
            SetDialog.startDialog(dialog);
            AddWaterPicture();
        }
    }


    // 复制并压缩图片后上传
    private void AddWaterPicture() {
        // Copies the image to newFilepath, scales that copy, and uploads the scaled file. If any
        // step throws, it scales the original filePath instead; an exception inside that second
        // path is not caught here.
        File outputImage;
        newFilepath = Environment.getExternalStorageDirectory() + "/kgimg.jpg";

        try {
            SystemUtils.copyFile(filePath, newFilepath);
            File scaled = ChangeBitmap.scal(newFilepath, 200);

            String path = scaled.getAbsolutePath();

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            outputImage = new File(path);
            baiDuImgShenHe(bitmap, outputImage);
        } catch (Exception e) {
            e.printStackTrace();
            SystemUtils.copyFile(filePath, newFilepath);
            File scaled = ChangeBitmap.scal(filePath, 200);

            String path = scaled.getAbsolutePath();

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            outputImage = new File(path);
            baiDuImgShenHe(bitmap, outputImage);
        }
    }

    /**
     * Only the file is used; it is passed straight on to uploadPic.
     */
    private void baiDuImgShenHe(Bitmap bit, File outputImage) {
         uploadPic(outputImage);
    }

    /**
     * Sends the file as a multipart field named "file". On success, the returned record is tagged
     * by isCp and placed in its slot, and the local file is deleted. onFinished closes the
     * progress dialog in every outcome.
     */
    private void uploadPic(final File outputImage) {
        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file",
                outputImage);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                FileUploadResult baseResult = new Gson().fromJson(result, FileUploadResult.class);

                if (baseResult != null && baseResult.getObject() != null) {
                    if (baseResult.isSuccess()) {

                        ZdFileList object = baseResult.getObject();
                        String file_path = object.getFile_path();
                        showToast("上传成功");
                        // Tag "1" goes to the first grid, "2" to the second grid, and "3" replaces
                        // xcmPicObject. The first upload into a grid hides that grid's add image
                        // and shows the grid.
                        if (isCp == 0) {

                            object.setFile_path(file_path);
                            object.setFile_bj("1");

                            cpPicAdd.setVisibility(View.GONE);
                            cpPicRecyclerView.setVisibility(View.VISIBLE);
                            // Appends at the end and notifies that index. If the list grows to 3
                            // items, the new item is at index 2, and the range change starts at 2.
                            picFileList.add(picFileList.size(), object);
                            picAdapter.notifyItemInserted(picFileList.size() - 1);
                            picAdapter.notifyItemRangeChanged(picFileList.size() - 1, picFileList.size());

                        } else if (isCp == 1) {

                            object.setFile_path(file_path);
                            object.setFile_bj("2");
                            hsjcPic.setVisibility(View.GONE);
                            hsjcPic_recyclerView.setVisibility(View.VISIBLE);
                            hsjcPicFileList.add(hsjcPicFileList.size(), object);
                            hsjcPicAdapter.notifyItemInserted(hsjcPicFileList.size() - 1);
                            hsjcPicAdapter.notifyItemRangeChanged(hsjcPicFileList.size() - 1, hsjcPicFileList.size());

                        }

                        else if (isCp == 2) {
                            String url = Constants.FILES_PATH;

                            object.setFile_path(file_path);
                            object.setFile_bj("3");
                            xcmPicObject = object;
                            // The image is loaded from Constants.FILES_PATH joined with the
                            // returned file_path.
                            Glide.with(FxbbActivity.this).load(url + file_path).into(xcmPic);
                        }

                        if (outputImage.exists()) {
                            outputImage.delete();
                        }
                    } else {
                        showToast(baseResult.getMessage());
                    }
                }


            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                showToast( "上传失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {


            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });


    }

    private void getDateTime(final MyEditText myEditText, String title) {

        DateDialog dateDialog = new DateDialog(FxbbActivity.this, title, 1, new DateDialog.InterfaceDateDialog() {
            @Override
            public void getTime(String time) {
                myEditText.setValue(time);
            }
        }, R.style.date_dialog_theme);
        dateDialog.show();
    }

    /**
     * Shows a stored report read-only. It removes the pickers, the add-image and delete actions
     * and the xcmPic click, disables text input, and hides submit_btn, so none of the submit path
     * can run afterwards.
     */
    public void setData(Fxbbxq.ObjectBean bean) {
        structSelect.setValue(bean.getFxbb_areapathmc());
        cfdxxdz.setValue(bean.getFxbb_address());
        cfsj.setValue(bean.getFxbb_lkrq());
        cxfs.setValue(bean.getFxbb_jtfs());
        yttldd.setValue(bean.getFxbb_yttldd());
        dwsj.setValue(bean.getFxbb_dwsj());
        tw.setValue(bean.getFxbb_sx());
        structSelect.setValueClick(null);
        zpjzglrq.setValueClick(null);
        zpjcjzglrq.setValueClick(null);
        cfsj.setValueClick(null);
        dwsj.setValueClick(null);
picAdapter.setAddImageClickListener(null);
        hsjcPicAdapter.setAddImageClickListener(null);
        xcmPic.setOnClickListener(null);
picAdapter.setCanDel(false);
hsjcPicAdapter.setCanDel(false);
        submit_btn.setVisibility(View.GONE);
        cfdxxdz.valueEtEnabled(false);
        cfsj.valueEtEnabled(false);
        cxfs.valueEtEnabled(false);
        yttldd.valueEtEnabled(false);
        dwsj.valueEtEnabled(false);
        tw.valueEtEnabled(false);
        rpgj.valueEtEnabled(false);
        mqstzt.valueEtEnabled(false);
        zpjzglrq.valueEtEnabled(false);
        zpjcjzglrq.valueEtEnabled(false);
        jzxxdz.setEnabled(false);

        if (!StringUtils.isBlank(bean.getFxbb_address())) {
            cfdxxdzlayout.setVisibility(View.VISIBLE);
            cfdxxdz.setValue(bean.getFxbb_address());
        }
       // Each yes/no pair is checked to match the stored value and the other option is disabled,
       // so the user cannot change it. A value of 0 selects the "no" button; any other value
       // selects "yes".
       if (bean.getFxbb_brsf()==0){
           isfs.setChecked(false);
           isfs.setEnabled(false);
           isnotfs.setChecked(true);
       } else {
           isfs.setChecked(true);
           isnotfs.setChecked(false);
            isnotfs.setEnabled(false);

       }
        if (bean.getFxbb_rpqsf()==0){
            yssqk.setChecked(false);
            yssqk.setEnabled(false);
            wssqk.setChecked(true);
        } else {
            yssqk.setChecked(true);
           wssqk.setChecked(false);
           wssqk.setEnabled(false);

        }
        if (bean.getFxbb_sfzgfx()==0){
            zfxdqfh.setChecked(false);
            zfxdqfh.setEnabled(false);
            fzfxdqfh.setChecked(true);
        } else {
            zfxdqfh.setChecked(true);
            fzfxdqfh.setChecked(false);
            fzfxdqfh.setEnabled(false);

        }
        // The companion block is shown only when a companion name is stored, and the sfytxr choice
        // is set to match. Its own yes/no pair is set only in that case.
        if (StringUtils.isBlank(bean.getFxbb_txryxm())){
            hasTxr.setVisibility(View.GONE);

            sfytxr.check(R.id.wtxr);
            ytxr.setEnabled(false);
          } else {
            sfytxr.check(R.id.ytxr);

            wtxr.setEnabled(false);
            hasTxr.setVisibility(View.VISIBLE);

            txrxm.setValue(bean.getFxbb_txryxm());

            if (bean.getFxbb_txsf()==0){
            istxrfs.setChecked(false);
                istxrfs.setEnabled(false);
                isnottxrfs.setChecked(true);
        } else {
            istxrfs.setChecked(true);
                isnottxrfs.setChecked(false);
                isnottxrfs.setEnabled(false);

        }

        }




// Files are routed by tag: "1" and "2" go into the grid lists, and "3" only loads xcmPic. Because
// "3" does not set xcmPicObject, nothing here would satisfy submit's image check.
zdFileList.addAll(bean.getZdFileList());
        for (ZdFileList zdFile:bean.getZdFileList()) {
            if (zdFile.getFile_bj().equals("1")) {
                picFileList.add(zdFile);


            }

            if (zdFile.getFile_bj().equals("2")) {

                hsjcPicFileList.add(zdFile);


            }

            if (zdFile.getFile_bj().equals("3")) {
                String url = Constants.FILES_PATH;

                Glide.with(this).load(url + zdFile.getFile_path()).into(xcmPic);


            }

        }

        // A grid with no stored files hides its whole section instead of showing an empty grid.
        if (picFileList.size() > 0) {

            cpPicAdd.setVisibility(View.GONE);
            cpPicRecyclerView.setVisibility(View.VISIBLE);

            hasCp.setVisibility(View.VISIBLE);

        } else {
            hasCp.setVisibility(View.GONE);


        }
        if (hsjcPicFileList.size() > 0) {

            hsjcPic.setVisibility(View.GONE);
            hsjcPic_recyclerView.setVisibility(View.VISIBLE);
            hasHsjc.setVisibility(View.VISIBLE);

        } else {
            hasHsjc.setVisibility(View.GONE);


        }


        jzxxdz.setText(bean.getFxbb_jzxxdz());

        if (!StringUtils.isBlank(bean.getFxbb_jzxxdz())) {
            jzxxdz.setText(bean.getFxbb_jzxxdz());
        }
        if (!StringUtils.isBlank(bean.getFxbb_mqstzt())) {
            mqstzt.setValue(bean.getFxbb_mqstzt());
        }
        if (!StringUtils.isBlank(bean.getFxbb_rpgj())) {
            rpgj.setValue(bean.getFxbb_rpgj());
        }
        // Each isolation date row is shown only when that date is stored, and hidden otherwise.
        if (!StringUtils.isBlank(bean.getFxbb_jzglrq())) {
            zpjzglrq.setValue(bean.getFxbb_jzglrq());
            hasZpjzlrq.setVisibility(View.VISIBLE);

        }else {
            hasZpjzlrq.setVisibility(View.GONE);

        }
        if (!StringUtils.isBlank(bean.getFxbb_jcjzglrq())) {
            zpjcjzglrq.setValue(bean.getFxbb_jcjzglrq());
            hasZpjcjzglrq.setVisibility(View.VISIBLE);

        }else {
            hasZpjcjzglrq.setVisibility(View.GONE);

        }
        // The adapters are notified once, after both lists are filled.
        picAdapter.notifyDataSetChanged();
        hsjcPicAdapter.notifyDataSetChanged();
        tip.setText("*如需变更信息，请联系相关社区工作人员处理");

        // The community contact line is shown only when getMapFxryyfcs returns a value; otherwise
        // sqlxr keeps its layout visibility.
        if (bean.getMapFxryyfcs()!=null){

        sqlxr.setText("社区联系人：" + bean.getMapFxryyfcs().getFxryyfcs_jkrxm() + "（" + bean.getMapFxryyfcs().getFxryyfcs_jkrphone() + "）");
        sqlxr.setVisibility(View.VISIBLE);
    }




    }


    /**
     * Posts an empty query for the user's profile and reads gzuserkz_structmc from its "object"
     * member, filling userhome only when that value is non-blank. Malformed JSON is logged. A
     * kicked-out login is passed to LoginStateManager.
     */
    private void getUserInfo() {
        SPutil<PublicUserInfo> user = new SPutil("LOGIN_RESULT", FxbbActivity.this);
        PublicUserInfo publicUserInfo = user.getBean("LOGIN_RESULT", PublicUserInfo.class);
        // This line's result is ignored. The chain is checked as in init, so a missing or
        // incomplete login bean does not throw here.
        if (publicUserInfo != null&&publicUserInfo.getDataHash()!=null&&publicUserInfo.getDataHash().getSysmGzuser()!=null) {
            publicUserInfo.getDataHash().getSysmGzuser().getGzuserid();
        }
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_USER_INFO, this);
        MapQuery mapQuery = new MapQuery();

        requestUtils.setQurery(mapQuery);

        requestUtils.post(new RequestUtils.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.i("result", result);
                try {
                    JSONObject object = new JSONObject(result);

                    JSONObject jsonObject = object.getJSONObject("object");
                    String gzuserkz_photo = jsonObject.optString("gzuserkz_photo");
                    String gzuserkz_structmc = jsonObject.optString("gzuserkz_structmc");
                    if (!StringUtil.isBlank(gzuserkz_structmc)) {
                        userhome.setText("现住（返乡）村社区：" + gzuserkz_structmc);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, FxbbActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }
        });
    }
}
