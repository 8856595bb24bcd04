/*
 * Shows a titled list of BooksList items for an id passed in through the fragment's arguments.
 * onCreateView reads the "id" and "title" arguments, shows the title, and attaches an empty
 * GetFileList adapter to the RecyclerView. It then calls getBooks, which sends tId in an
 * asynchronous Retrofit request. On success the body is handed to the adapter through
 * addDataBookList. Both success and failure hide the progress bar, and a failure also shows the
 * shared error from ApiClient.
 */
package ir.lorbetro.lorbetro.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetFileList;
import ir.lorbetro.lorbetro.models.BooksList;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentFileList extends Fragment {
    /**
     * Holds the body of the latest successful response, which is the same list handed to the
     * adapter.
     */
    List<BooksList> booksLists;
    /**
     * tId is sent as the request parameter and tName becomes the header text; both come from the
     * arguments Bundle.
     */
    String tName,tId;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;
    RecyclerView appsRecycler;
    LinearLayoutManager linearLayoutManager;
    GetFileList getFileList;

    public FragmentFileList() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_file_list, container, false);

        // The fragment must be created with an arguments Bundle; getString returns null for a
        // missing key, and that null would reach the header or the API call.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("title");


        TextView toptext = view.findViewById(R.id.books_title_top);
        toptext.setText(tName);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);

        appsRecycler = view.findViewById(R.id.rv_fragmentArticle_articles2);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // This manager replaces the one set just above, so only this instance, kept in the field,
        // stays attached.
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        appsRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is attached empty before the request starts, so the response only has to
        // append its items to it.
        getFileList = new GetFileList(getContext());
        appsRecycler.setAdapter(getFileList);
        progressBar = view.findViewById(R.id.progress_fragmentMostSell);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
               View view = v.getChildAt(v.getChildCount() - 1);
                if (view != null) {
                    int diff = view.getMeasuredHeight() - v.getMeasuredHeight();
                }
            }
        });
        // This runs last because the callbacks use the adapter and progress bar, which are only
        // ready once the view is set up.
        getBooks();

        return view;
    }

    private void getBooks() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<BooksList>> call = apiService.getBooksList(tId);
        call.enqueue(new Callback<List<BooksList>>() {
            @Override
            public void onResponse(Call<List<BooksList>> call, Response<List<BooksList>> response) {
                // A non-2xx status is wrapped in HttpException and sent through onFailure, so both
                // error paths hide the bar and show the same error.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The body is null when the response is unsuccessful, so that is handled above as
                // a failure.
                booksLists = response.body();
                getFileList.addDataBookList(booksLists);
                // The bar is hidden when a response arrives, and on a failure.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<BooksList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ApiClient.showError(getContext());
            }
        });
    }
}
