package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.NoticeApi;
import io.reactivex.Observable;

/**
 * Use case that fetches everything from NoticeApi. Params is empty because no input is needed.
 */
public class TopicListUseCase extends UseCase<String, TopicListUseCase.Params> {

    NoticeApi repository;

    public TopicListUseCase(NoticeApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(Params params) {
        // The params argument is never read.
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
