/*
 * Text-entry screen that returns its result through EXTRA_CALLBACK: the exit button finishes with
 * RESULT_CANCELED and the value hide_callback, the publish button with RESULT_OK and the typed
 * text.
 */
package fm.finch.thtclub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.renleria.thtclub.R;

import fm.finch.model.Screen;

/**
 * Второе активити для ввода данных
 */
public class InputActivity extends Activity {

    // Если при выходе нажали крестик, то будет hide_callback,
    // при публикации будет введеный текст
    public static String EXTRA_CALLBACK = "fm.finch.tnt-club.input_callback";

    /**
     * Переменные
     */
    private Screen mSource;
    private AQuery mAq;
    /**
     * A view id, not text; onPublishClick reads the field's content through it.
     */
    private int mEditText = R.id.input_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Убираем заголовок окна
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must run before this call, since the framework rejects it
        // once content is set.
        setContentView(R.layout.activity_input);

        // Шорткаты
        mSource = Screen.getInstance(this);

        // Базовая инициализация
        mAq = new AQuery(this);

        RelativeLayout header = (RelativeLayout) findViewById(R.id.input_header);
        header.setBackgroundColor(mSource.getHeaderColor());

        // AQuery binds these handlers by method name through reflection, so onExitClick and
        // onPublishClick must stay public with a single View parameter.
        mAq.id(R.id.inputExit).clicked(this, "onExitClick");
        mAq.id(R.id.inputPublish).clicked(this, "onPublishClick");

        super.onCreate(savedInstanceState);
    }

    /**
     * Обрабатываем закрытие окна
     */
    public void onExitClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CALLBACK, "hide_callback");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void onPublishClick(View view) {
        Intent intent = new Intent();
        String inputText = mAq.id(mEditText).getText().toString();
        intent.putExtra(EXTRA_CALLBACK, inputText);
        setResult(RESULT_OK, intent);
        finish();
    }
}
