/*
 * Raw HashMap usable wherever a BaseQuery is expected; keys and values are untyped.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.HashMap;

public class MapQuery<T,G> extends HashMap implements BaseQuery, Serializable {

}
