package com.dw.dwssp.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.bean.PublicUserInfo;
import com.evrenex.sylibrary.utils.SPutil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginJobTest extends JobSupport {

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity login = logIn("13800000001", "123456");

        assertEquals(PublicMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PublicUserInfo saved = new SPutil<PublicUserInfo>("LOGIN_RESULT", RuntimeEnvironment.getApplication())
                .getBean("LOGIN_RESULT", PublicUserInfo.class);
        assertEquals("1001", saved.getDataHash().getSysmGzuser().getGzuserid());
    }
}
