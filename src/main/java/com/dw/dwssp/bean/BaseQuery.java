/*
 * Empty marker interface that gives the query types one common supertype.
 */
package com.dw.dwssp.bean;

public interface BaseQuery {
}
