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
import ir.lorbetro.lorbetro.adapter.GetFiles;
import ir.lorbetro.lorbetro.models.Books;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the books for the "id" argument, with the "title" argument as the heading.
 */
public class FragmentFileCat extends Fragment {
    TextView ticketDetailName,ticketDetailTopDate,ticketDetailTopDes;
    TextView ticketDetailTopkind0,ticketDetailTopkind1,ticketDetailTopkind2,ticketDetailTopkind3;
    List<Books> books;
    String tName,tDate,tStatus,tId,tSub,tUserid;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;
    // True while the book list is being fetched; there is no further page to fetch after it.
    boolean loading;
    RecyclerView appsRecycler;
    LinearLayoutManager linearLayoutManager;
    GetFiles getFiles;
    TextView txtAppName;

    public FragmentFileCat() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmanet_file_cat, container, false);

        // The arguments must hold "id" and "title". tId is sent to the server by getBooks, so it
        // has to be read before getBooks is called below.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("title");


        TextView toptext = view.findViewById(R.id.books_title_top);
        toptext.setText(tName);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);

        appsRecycler = view.findViewById(R.id.rv_fragmentArticle_articles);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // This manager replaces the one set just above, and it is the one kept in a field.
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        appsRecycler.setLayoutManager(linearLayoutManager);
        getFiles = new GetFiles(getContext());
        appsRecycler.setAdapter(getFiles);
        progressBar = view.findViewById(R.id.progress_fragmentMostSell);

        // show the progress bar once the user scrolls down to the bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolling content. Its height minus the viewport height is
                // the largest scrollY. For example, with content of 2000 px and a viewport of 800
                // px, the bottom is reached at scrollY 1200.
                View view = v.getChildAt(v.getChildCount() - 1);

                if (view != null) {
                    // This only fires while moving down and while the list is still loading.
                    // Arriving at the bottom by scrolling up does not show the bar.
                    if (scrollY >= view.getMeasuredHeight() - v.getMeasuredHeight() &&
                            scrollY > oldScrollY && loading) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        getBooks();

        return view;
    }

    private void getBooks() {
        loading = true;
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call <List<Books>> call = apiService.getBooks(tId);
        call.enqueue(new Callback<List<Books>>() {
            @Override
            public void onResponse(Call<List<Books>> call, Response<List<Books>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Retrofit gives a null body for an unsuccessful response, so it is handled above
                // as a failure.
                loading = false;
                books = response.body();
                getFiles.addData(books);
                // The bar is hidden on any response, even an empty one, and on a failure.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Books>> call, Throwable t) {
                loading = false;
                progressBar.setVisibility(View.GONE);
                ApiClient.showError(getContext());
            }
        });
    }
}
