/*
 * Constants only, with no behaviour. DBhelp builds its table from the ITEM column names.
 * UserNameTest shows a UserOut notice being picked by the stored language code once a typed name
 * goes over its limit, for codes 86 and 33.
 */
package com.meltazo.g5Shield;

/**
 * The DBhelp columns of the four user names, and the notice shown when a user name is too long
 * (10 characters under 86, 30 under every other code), one per language of UserName.LanguageType.
 */
public class Constants {
	/**
	 * These names are spliced into DBhelp's CREATE TABLE and also passed as column names to STATUE
	 * and UPDATE. Renaming one leaves databases created earlier without that column, since
	 * DBhelp.onUpgrade does nothing.
	 */
	public static final String ITEM1 = "username1";
	public static final String ITEM2 = "username2";
	public static final String ITEM3 = "username3";
	public static final String ITEM4 = "username4";
	/**
	 * ITEM[i] is the column of user name i+1, the same order in which the table's columns are
	 * created.
	 */
	public static final String[] ITEM = {ITEM1, ITEM2, ITEM3, ITEM4};

	/**
	 * The only notice with a limit of 10; UserNameTest expects it for code 86 after an
	 * 11-character name.
	 */
	public static final String UserOut_zh = "用户名不能超过10个字符";
	public static final String UserOut_en = "A user name can have at most 30 characters";
	public static final String UserOut_nl = "Een gebruikersnaam mag hoogstens 30 tekens hebben";
	public static final String UserOut_pt = "O nome de usuário pode ter no máximo 30 caracteres";
	public static final String UserOut_th = "ชื่อผู้ใช้ต้องมีไม่เกิน 30 ตัวอักษร";
	public static final String UserOut_pt_pt = "O nome de utilizador pode ter no máximo 30 caracteres";
	public static final String UserOut_de = "Ein Benutzername darf höchstens 30 Zeichen haben";
	/**
	 * UserNameTest expects this notice for code 33 after a 31-character name.
	 */
	public static final String UserOut_fr = "Un nom d'utilisateur peut avoir au plus 30 caractères";
	public static final String UserOut_gr = "Το όνομα χρήστη μπορεί να έχει έως 30 χαρακτήρες";
	public static final String UserOut_sw = "Ett användarnamn får ha högst 30 tecken";
	public static final String UserOut_no = "Et brukernavn kan ha høyst 30 tegn";
	public static final String UserOut_fi = "Käyttäjänimessä saa olla enintään 30 merkkiä";
	public static final String UserOut_da = "Et brugernavn må højst have 30 tegn";
	public static final String UserOut_ru = "Имя пользователя может содержать не более 30 символов";
	public static final String UserOut_it = "Un nome utente può avere al massimo 30 caratteri";
	public static final String UserOut_es = "Un nombre de usuario puede tener como máximo 30 caracteres";
	public static final String UserOut_pl = "Nazwa użytkownika może mieć najwyżej 30 znaków";
	public static final String UserOut_sk = "Používateľské meno môže mať najviac 30 znakov";
	public static final String UserOut_cs = "Uživatelské jméno může mít nejvýše 30 znaků";
	public static final String UserOut_bg = "Потребителското име може да има най-много 30 знака";
	public static final String UserOut_hu = "A felhasználónév legfeljebb 30 karakter lehet";
	public static final String UserOut_fa = "نام کاربری نباید بیش از 30 حرف باشد";
}
