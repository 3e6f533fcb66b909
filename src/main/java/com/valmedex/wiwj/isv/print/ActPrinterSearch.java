/*
 * Lists the printers that EPrintManager reports during a search and returns the one the user taps.
 * onCreate builds a bare ListView and starts the search, using 30 as the timeout when the extra is
 * absent. Each onFindPrinter call appends to mPrinters and to the adapter together, so a row's
 * position indexes the matching printer. onSearchFinished only changes the title, and onDestroy
 * cancels the search started in onCreate.
 */
package com.valmedex.wiwj.isv.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.epson.isv.eprinterdriver.Ctrl.ISearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机检索
 * Searches the network for Epson printers for "ActPrinterSearch.Timeout" seconds and lists them.
 * A tap returns RESULT_OK with the chosen printer under "ActPrinterSearch.Printer"; back returns
 * RESULT_CANCELED.
 */
public class ActPrinterSearch extends Activity implements ISearchListener {

    /**
     * Kept in step with mAdapter's rows: every printer is added to both at once, so index i here
     * is row i on screen.
     */
    private final List<EpsPrinter> mPrinters = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("正在检索打印机…");
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The result carries the EpsPrinter object itself, not just the name shown in the
                // row.
                data.putExtra("ActPrinterSearch.Printer", mPrinters.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
        int timeout = getIntent().getIntExtra("ActPrinterSearch.Timeout", 30);
        EPrintManager.instance().startSearchPrinter(timeout, this);
    }

    @Override
    public void onFindPrinter(EpsPrinter printer) {
        mPrinters.add(printer);
        mAdapter.add(printer.getPrinterName());
    }

    @Override
    public void onSearchFinished() {
        setTitle(mPrinters.isEmpty() ? "没有检索到可用的打印机" : "请选择打印机");
    }

    @Override
    protected void onDestroy() {
        EPrintManager.instance().cancelSearchPrinter();
        super.onDestroy();
    }
}
