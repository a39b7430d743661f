/*
 * Shows the titles from Sekret_Usp_ClassMatnho as a list. A tap opens NavvTahoratFragmentMain for
 * a result and passes the row index. When that reader returns code 2 with a row number in
 * "MESSAGE", the list scrolls to that row.
 */
package talvetix.g.hadishoi_payombar;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// главное окно: список текстов
public class Kis_Sekret_Usp_MainActivity extends ListActivity {

    // размер текста страниц
    static int size_t = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new Sekret_Usp_ClassMatnho().matni_maruzaho));
    }

    // открыть текст на странице position
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, NavvTahoratFragmentMain.class);
        // The index is sent as a decimal string, so the reader must parse it; row 3 sends "3".
        intent.putExtra("IndexList", Integer.toString(position));
        // onActivityResult ignores this request code and acts on the result code only.
        startActivityForResult(intent, 1);
    }

    // вернуться к строке, где чтение остановилось
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FIRST_USER is 1, so only result code 2 scrolls the list; any other code leaves it
        // where it is.
        if (resultCode == RESULT_FIRST_USER + 1) {
            // The extra must hold a decimal row number, such as "3" from the reader opened at row
            // 3.
            getListView().setSelection(Integer.parseInt(data.getStringExtra("MESSAGE")));
        }
    }
}
