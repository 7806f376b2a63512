/*
 * Sensitive-word service contract: init, reload the word list, return a Set of matches for an
 * input, or fetch by path.
 */
package com.weltaria.route.sensitiveword;

import com.dbt.annotation.router.IProvider;
import com.weltaria.common.utils.ResultCallback;

import java.util.Set;

public interface SensitiveWordProvider extends IProvider {
    void init();

    void loadNewSensitiveWord();

    Set<String> getSensitiveWord(String input);

    void getSensitiveWordByUrl(String path, ResultCallback<String> callback);
}
