/*
 * Callback that receives the tapped tree node and its list position.
 */
package com.dw.dwssp.view.newtreelist;

public interface OnTreeNodeClickListener {
    void onClick(NewNode node, int position);

}
