/*
 * Renders one page of the pager: the matni_maruzaho entry for the page number held in its
 * arguments, on a randomly tinted background, at the text size read from size_text.size_t.
 * newInstance stores the number in an argument Bundle, onCreate reads it back and picks the
 * colour, and onCreateView inflates the layout and applies the text, colour and size.
 */
package talvetix.g.hadishoi_payombar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class NavvTahoratFragmentPage extends Fragment {

    Sekret_Usp_ClassMatnho matni_audio = new Sekret_Usp_ClassMatnho();

    // Объекты для отображения надписи и изменения фона фрагмента
    RelativeLayout RelativeLayout1;

    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";


    int pageNumber;
    int backColor;

    int indexArrTxt1= -1;

    /**
     * Used only to read size_t for the text size.
     */
    Kis_Sekret_Usp_MainActivity size_text = new Kis_Sekret_Usp_MainActivity();

    /**
     * The page number goes in the arguments Bundle so that a fragment the system recreates still
     * knows its page.
     */
    static NavvTahoratFragmentPage newInstance(int page) {

        NavvTahoratFragmentPage pageFragment = new NavvTahoratFragmentPage();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }
// ====================================================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance, because getArguments returns null for a fragment
        // created any other way.
        pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);

        // генерация рандом фона
        Random rand = new Random();
        // Alpha 40 of 255 (about 16% opaque) over random RGB values from 0 to 255. A recreated
        // page gets a new tint.
        backColor = Color.argb(40, rand.nextInt(256), rand.nextInt(256),
                rand.nextInt(256));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kis_navv_tahorat_fragment, null);
        TextView tvPage = view.findViewById(R.id.tvPage);

        RelativeLayout1 = view.findViewById(R.id.RelativeLayout1);
        RelativeLayout1.setBackgroundColor(backColor);

        // работа с текстом
        tvPage.setText(matni_audio.matni_maruzaho[pageNumber]);

        // передаем размер текста на форму из главного активити
        tvPage.setTextSize(size_text.size_t);


        return view;
    }

}
