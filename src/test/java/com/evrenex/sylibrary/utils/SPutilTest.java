/*
 * Saves a Bean with string, int, double and char fields through SPutil under the key BEAN, reads
 * it back and checks the name and age.
 */
package com.evrenex.sylibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

/** A bean saved field by field is read back, whatever other fields it has. */
@RunWith(RobolectricTestRunner.class)
public class SPutilTest {

    public static class Bean implements Serializable {
        private static final long serialVersionUID = 1L;
        String name;
        int age;
        double score;
        char grade;
    }

    @Test
    public void readsBackABeanWithFieldsItDoesNotStore() {
        Bean bean = new Bean();
        bean.name = "张三";
        bean.age = 30;
        bean.score = 9.5;
        bean.grade = 'A';
        SPutil<Bean> util = new SPutil<>("BEAN", RuntimeEnvironment.getApplication());
        util.save(bean, Bean.class);

        // Only the string and int are compared; the double and char must merely not stop the read.
        Bean read = util.get(Bean.class);
        assertEquals("张三", read.name);
        assertEquals(30, read.age);
    }
}
