/*
 * Shows the books of one category. The id and title come from the arguments, and the title fills
 * the top bar. An empty GetBookList adapter is attached at once. getBooks then requests the list
 * for the id and passes the result to that adapter, hiding the progress bar whether the call
 * succeeds or fails.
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
import ir.lorbetro.lorbetro.adapter.GetBookList;
import ir.lorbetro.lorbetro.models.BooksList;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentBookList extends Fragment {
    List<BooksList> booksLists;
    /**
     * Created once in onCreateView and kept, so data arriving later goes to the adapter already on
     * screen.
     */
    GetBookList getBookList;
    RecyclerView appsRecycler;
    NestedScrollView nestedScrollView;
    LinearLayoutManager linearLayoutManager;
    /**
     * Hidden only by the request callbacks in getBooks.
     */
    ProgressBar progressBar;
    String tId, tName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_list, container, false);
        // Arguments must hold id and title; without arguments this throws NullPointerException.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("title");

        final TextView toptext = view.findViewById(R.id.books_title_top);
        toptext.setText(tName);

        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        appsRecycler = view.findViewById(R.id.rv_fragmentArticle_articles2);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        appsRecycler.setLayoutManager(linearLayoutManager);
        getBookList = new GetBookList(getContext());
        // Attached before the request so that the list can be filled without setting a new adapter
        // later.
        appsRecycler.setAdapter(getBookList);
        progressBar = view.findViewById(R.id.progress_fragmentMostSell);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())

                        return;

                }
            }
        });

        // Runs after tId, the adapter and progressBar are set, since the request and its callbacks
        // use all three.
        getBooks();

        return view;
    }

    /**
     * A non-2xx response has a null body, so it is handled as a failure. progressBar is hidden on
     * a response and on a failure.
     */
    public void getBooks() {

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // tId is the id read from the arguments in onCreateView.
        Call<List<BooksList>> call = apiService.getBooksList(tId);
        call.enqueue(new Callback<List<BooksList>>() {

            @Override
            public void onResponse(Call<List<BooksList>> call, Response<List<BooksList>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                booksLists = response.body();
                // Goes to the adapter attached in onCreateView rather than a new one, so the
                // RecyclerView keeps its adapter.
                getBookList.addDataBookList(booksLists);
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
