// Stand-in for the accessor interface the Realm annotation processor (not run here) generates for
// the model class app.help.FaqTO; the model implements it and keeps its values in its own fields.
package io.realm;

public interface app_help_FaqTORealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int id);

    int realmGet$idSeccion();

    void realmSet$idSeccion(int idSeccion);

    String realmGet$question();

    void realmSet$question(String question);

    String realmGet$destacada();

    void realmSet$destacada(String destacada);

    String realmGet$answer();

    void realmSet$answer(String answer);

    String realmGet$answerTitle();

    void realmSet$answerTitle(String answerTitle);

    String realmGet$additionalInfo();

    void realmSet$additionalInfo(String additionalInfo);

    String realmGet$callToAction();

    void realmSet$callToAction(String callToAction);

    String realmGet$buttonText();

    void realmSet$buttonText(String buttonText);

    String realmGet$sectionRedirect();

    void realmSet$sectionRedirect(String sectionRedirect);

    String realmGet$dataType();

    void realmSet$dataType(String dataType);
}
