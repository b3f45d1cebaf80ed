/*
 * Raw ArrayList of any elements that also counts as a BaseQuery.
 */
package com.dw.dwssp.bean;

import java.util.ArrayList;

public class CheckRightArrayQuery extends ArrayList implements BaseQuery {
}
