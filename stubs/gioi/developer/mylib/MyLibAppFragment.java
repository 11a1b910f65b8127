// Working replacement for the maker's MyLibAppFragment, written from its caller (SelectFrame): the
// same activity base as MyLibActionBarActivity.
package gioi.developer.mylib;

public class MyLibAppFragment extends MyLibActionBarActivity {
}
