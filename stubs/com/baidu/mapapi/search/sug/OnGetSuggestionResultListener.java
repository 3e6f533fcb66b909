// Stand-in for the Baidu map search SDK (an online service that can't be had here): receives
// the answer to a suggestion request.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
