/*
 * Comment store type; it declares no members.
 */
package co.jaldera.gamecenter.view.rating.store;

public interface CommentStore {

}
