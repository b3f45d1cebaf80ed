/*
 * Shows four entries that each open ZjgcNewsActivity with a different "newsType" extra. Views are
 * bound by ButterKnife in onCreateView, and onViewCreated makes the fragment their click listener.
 * The back key returns the main activity to its home page.
 */
package com.dw.dwssp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.ZjgcNewsActivity;

public class PublicZjsspFragment extends Fragment implements View.OnClickListener {


    TextView ssp;
    TextView wgy;
    TextView pt8890;
    TextView znl;


    private static PublicZjsspFragment instance;

    /**
     * Lazily creates one static instance that every caller shares.
     */
    public static PublicZjsspFragment getInstance() {
        if (instance == null) {
            instance = new PublicZjsspFragment();
        }
        return instance;
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_zjssp, container, false);
        // The Unbinder is stored, and the fields are set before onViewCreated registers listeners
        // on them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four views share this fragment as the listener, and onClick tells them apart by id.
        ssp.setOnClickListener(this);
        wgy.setOnClickListener(this);
        pt8890.setOnClickListener(this);
        znl.setOnClickListener(this);
    }

    // 返回键回到首页
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PublicMainActivity.getInstance().toHome();
        }
    }

    @Override
    public void onClick(View view) {
        // One intent is built per click, and only the matched case adds the extra and starts it.
        Intent intent = new Intent(getActivity(), ZjgcNewsActivity.class);
        switch (view.getId()) {
            case R.id.ssp:
                // Each entry sends its own type code; ssp sends "4" and znl sends "7", and
                // ZjgcNewsActivity reads it under the key "newsType".
                intent.putExtra("newsType", "4");
                startActivity(intent);
                break;
            case R.id.wgy:
                intent.putExtra("newsType", "5");
                startActivity(intent);
                break;
            case R.id.pt8890:
                intent.putExtra("newsType", "6");
                startActivity(intent);
                break;
            case R.id.znl:
                intent.putExtra("newsType", "7");
                startActivity(intent);
                break;
        }
    }
}
