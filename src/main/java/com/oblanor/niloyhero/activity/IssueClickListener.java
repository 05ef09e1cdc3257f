/*
 * Shows the tapped issue's description in a short toast through the adapter's context. The row's
 * issue item is fixed when the listener is built.
 */
package com.oblanor.niloyhero.activity;

import android.view.View;
import android.widget.Toast;

import app.model.IssueItem;

public class IssueClickListener implements View.OnClickListener{
    public final IssueListActivity.IssueListAdapter owner;
    public final IssueItem issue;

    public IssueClickListener(IssueListActivity.IssueListAdapter owner, IssueItem issue) {
        this.owner = owner;
        this.issue = issue;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(owner.context, issue.getDescription(), Toast.LENGTH_SHORT).show();
    }
}
