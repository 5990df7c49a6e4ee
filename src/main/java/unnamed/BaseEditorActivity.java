package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The superclass of the editor screen. */
public class BaseEditorActivity extends AppCompatActivity {
}
