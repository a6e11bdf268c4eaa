/*
 * Connects SearchActivity to its search screen: a back ImageView, the query EditText, a search
 * TextView, the title bar, the result ListView and a ProgressBar. Clicking back calls the
 * activity's back method and clicking search calls startSearch; the other four views are only
 * stored. unbind nulls all six fields, then detaches the two listeners through views cached here.
 */
package com.evlazo.networkcapture.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View searchView;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    // The field and the method share the name back: the field holds the view, and the method is
    // what the click runs.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'startSearch'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSearch();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // The result list lives under the id recycle_view but is bound as a ListView. The lookup
    // throws if the layout element under that id is another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'listView'", ListView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchTxt = null;
    target.search = null;
    target.title = null;
    target.listView = null;
    target.pb = null;

    // Cached views are used because the target fields were cleared just above.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
