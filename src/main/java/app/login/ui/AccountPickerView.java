/*
 * Builds the saved-account login page. The constructor inflates a LoginLayout into the activity's
 * root layout, wires the click, scroll and item listeners, binds an AccountAdapter to the shared
 * AccountList.accounts list and copies the first saved account into the static
 * LoginActivity.loginInfo. onAccountDeleted removes an entry and reselects whichever account is
 * now first. When fewer than three remain it shrinks the list view, and when none remain it clears
 * loginInfo and switches page. getIconData picks Base64 image data from an account's loginType,
 * and Base64ImageDecoder turns that data into the bitmap shown in iconView. Each method after the
 * constructor first calls PatchProxy.proxy and returns early when that call reports isSupported.
 */
package app.login.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.dialog.AccountAdapter;
import app.login.dialog.AccountListView;
import sdk.core.login.model.SavedAccount;
import app.pay.util.Base64ImageDecoder;
import sdk.core.login.model.LoginInfo2;
import app.login.util.ApkUtils;
import sdk.core.login.util.DensityUtil;
import app.login.util.RequestManager;
import sdk.core.login.view.LoginLayout;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import ui.kit.android.view.layout.LayoutHelper;

/**
 * Login page that lists saved accounts from AccountList.accounts and keeps
 * LoginActivity.loginInfo filled from whichever account is currently selected.
 */
public final class AccountPickerView extends BasePage implements AccountListView {

    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class. Each method also
     * passes its own distinct number and signature classes so the proxy can tell the calls apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every widget this page touches (buttons, account list, selected-name text, icon, hint
     * and history views). It is created once in the constructor and read by all the other methods.
     */
    public LoginLayout layout;
    /**
     * The same adapter instance is set on layout.accountList, so casting accountList.getAdapter()
     * later reaches this object.
     */
    public final AccountAdapter adapter;

    /**
     * Precondition: AccountList.accounts must hold at least one entry, because get(0) further down
     * throws on an empty list. The controller must already have rootLayout and a static loginInfo,
     * since both are used directly.
     */
    public AccountPickerView(final LoginActivity controller) {
        this.controller = controller;
        this.layout = new LoginLayout();
        LoginActivity activity = this.controller;

        // The view is built against the activity and attached to rootLayout before any listener is
        // set. Every later layout field access assumes createView has populated the widgets.
        View view = layout.createView(activity, 0);
        activity.rootLayout.addView(view);

        this.layout.backButton.setOnClickListener(new ServiceActionListener(this));
        this.layout.closeButton.setOnClickListener(new CloseClickListener(this));

        String iconData1 = "iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDoxNjVDQzAzOTZEMjIxMUU3QjU4NDkyNEVERjE5RTg2OCIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDoxNjVDQzAzQTZEMjIxMUU3QjU4NDkyNEVERjE5RTg2OCI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjE2NUNDMDM3NkQyMjExRTdCNTg0OTI0RURGMTlFODY4IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjE2NUNDMDM4NkQyMjExRTdCNTg0OTI0RURGMTlFODY4Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+iyaQWgAAAP5JREFUeNpi/P//PwM1ARMDlcEINJAFRMjJyRFSJwvEc4E4GYgfEzSQAFAC4utAzAbEd4BYA4jvk+tlNSTDGKD0Dag4yQZqoxn2BsnQ61B5og00BOJLSPJdQCwOxD1I+kDy+sQYaAbE55DkWoC4HIj/AXEplA/TewGqHqeB1kB8EolfA8S1aGpqoeIwcBKqD8NAFyA+gsQvAeJWHEHSCnUtDID0OSMb6ADEu5EU5AFxL4EU0ANVBwN7gNgeZmAakkQ6EE8mMmNMhqqH64Ul7AQg/gPEG4B4HYm5bRY0SQWCchLjaHlIMQAIMACRKyw36OggtgAAAABJRU5ErkJggg==";
        // The two decoded bitmaps are shared. Both go to ToggleImageListener for the hint button,
        // and the first one is also handed to AccountItemClickListener.
        Bitmap collapsedIcon = Base64ImageDecoder.decode(iconData1);
        String iconData2 = "iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDowRDkwMUU5RDZEMjIxMUU3QTUzQTlEMDRDRTA0N0Y4NyIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDowRDkwMUU5RTZEMjIxMUU3QTUzQTlEMDRDRTA0N0Y4NyI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjBEOTAxRTlCNkQyMjExRTdBNTNBOUQwNENFMDQ3Rjg3IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjBEOTAxRTlDNkQyMjExRTdBNTNBOUQwNENFMDQ3Rjg3Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+OwNFugAAAOpJREFUeNpi/P//PwM1ARMDlcEINJAFRMjJyRFSJwvEc4E4GYgfEzSQAFAC4utAzAbEd4BYA4jvk+tlNSTDGKD0Dag4yQZqoxn2BsnQ61B5og00BOJLSPJdQCwOxD1I+kDy+sQYaAbE55DkWoC4HIj/AXEplA/TewGqHqeB1kB8EolfA8S1aGpqoeIwcBKqD8NAFyA+gsQvAeJWHEHSCnUtDID0OSMb6ADEu5EU5AFxL4EU0ANVBwN7gNgeZmAakkQ6EE8mMmNMhqqH64Ul7AQg/gPEG4B4HYm5bRY0SQWCchLjaHlIMQAIMACRKyw36OggtgAAAABJRU5ErkJggg==";
        Bitmap expandedIcon = Base64ImageDecoder.decode(iconData2);
        // The listener keeps this page plus both bitmaps, so which bitmap is shown is decided
        // inside that listener, not here.
        this.layout.hintButton.setOnClickListener(new ToggleImageListener(this, collapsedIcon, expandedIcon));
        // The adapter is built on AccountList.accounts itself, so later deletions from that list
        // show up after notifyDataSetChanged.
        AccountAdapter accountAdapter = new AccountAdapter(this.controller, AccountList.accounts);
        this.adapter = accountAdapter;
        this.layout.accountList.setAdapter(this.adapter);
        this.layout.accountList.setOnScrollListener(new ListScrollListener(this));
        // The item click listener receives collapsedIcon as well, so selecting a row can reset the
        // hint button image to the same bitmap the toggle uses.
        this.layout.accountList.setOnItemClickListener(new AccountItemClickListener(this, collapsedIcon));
        ((AccountAdapter) this.layout.accountList.getAdapter()).listener = this;
        this.layout.loginButton.setOnClickListener(new LoginClickListener(this));
        // The first saved account is the initial selection. Its name, icon and login fields are
        // shown and stored before the user touches anything.
        SavedAccount account = AccountList.accounts.get(0);
        this.layout.selectedName.setText(account.getDisplayName());
        // The icon is resolved through getIconData, so the account's loginType and display name
        // decide which image appears here.
        this.layout.iconView.setImageBitmap(Base64ImageDecoder.decode(getIconData(account)));

        // loginInfo is a static shared by the whole LoginActivity. Writing it here means the login
        // button has credentials to use even if no row is ever clicked.
        LoginInfo2 loginInfo = LoginActivity.loginInfo;
        loginInfo.loginType = account.loginType;
        loginInfo.name = account.name;
        loginInfo.password = account.password;
        loginInfo.displayName = account.getDisplayName();

        // userId is set here, and onAccountDeleted sets it again for the new selection.
        loginInfo.userId = account.userId;
        loginInfo.extra = account.extras;
    }

    /**
     * Returns Base64 PNG data for the account's icon. A null loginType returns the default data at
     * once. A display name that ApkUtils.isPhoneAccount accepts forces the escaped type string of
     * the fourth case label. Otherwise loginType is matched against the case labels to get
     * typeIndex.
     */
    public static String getIconData(SavedAccount accountInfo) {
        // When the proxy result isSupported, its result replaces the whole lookup and the account
        // is never read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{accountInfo}, null, changeQuickRedirect, true, 526, new Class[]{SavedAccount.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String loginType = accountInfo.loginType;
        String data = "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo4RTE1ODVDRDZERTIxMUU3ODNCMkU1OTNBNDY0QTVGMSIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo4RTE1ODVDRTZERTIxMUU3ODNCMkU1OTNBNDY0QTVGMSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjhFMTU4NUNCNkRFMjExRTc4M0IyRTU5M0E0NjRBNUYxIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjhFMTU4NUNDNkRFMjExRTc4M0IyRTU5M0E0NjRBNUYxIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+gf5etQAAA0xJREFUeNrMmEtoE1EUhidTQW2tuhIfxSdV0dZnNa20Wi26UKE2ID4ggogrEbVQkFQXvoourBQKLgSJLboQFB+LLqxWJW2sGlAJ4mOhoFYtUqNNtIqK/4G/MJQknczcSXLg4xIyk/l6555zz63rWstpzUaMBWuAB5SCQvARBMEN0AZ6k/1Atbc26QNGWBTLB01gZ5zvJlHYw88dYAd4b+VBuoV7VoM+ygXAKs6k/LEujuM4sw94/TtKOi4oD7kDomARqAD3QT/4y2tk/M6ZKwMlIAIugEYnBd18yBNQAJ6avC/E61+AA2CPE4IjOXNfQDmIpTgRcv1yznwzmKJacD/I5XqKWUysft4vcV6lYA44Dm6DsGYvHoNusI6JpERwDjOzQVMTPo6VqgTdHLsVCYY41qgSnMvxpyLBKMelqgRHc/ynSHCwXuapEuyxseskSjqJt6oEnw2ZSbsxhmNAlWBoSLLYjSUc21QJfuY25VMkKOXqD3ikcifZDapAkU25EvaNdZRUJhhgd9JhNvsS9JBy/wfux8q7mQ0G2VQl5fqH3M/LzM5eqoJSqGeDyeyOF6SQFHL9TDCfzatjDetXMBW0sx9sZ/uVb/gtFz+vBJ2sAm/ARCZbSmHlTPILbAbbwCUmT7KQbF0LvqWj5c/hWSNIOTOxjC1/J88vLicEdc5aH/tCKRX3wFYwg4tf58Nd/EPy+N0W0AVWgLtcg1VmRc284gnMXDnzDoC9wG/oSuKFNBY/uN8Kl3ny2wVOcu0+56vvsTODG3kQL+QOMJ41LGphOclJ7wxFT4F5UhOvtzZ6rAoeBTf5WqUnrGeC2A35jYOgmGvzCiTrUxU8Bg7ziDkNvNTUR5gl65WceRJJxhP0gkNss9xcS06FnPQWsj6KZM1wgtNBC8+/knW/NYej2ls7wFIk6/oqJAsSCerMLo1yMS1NAcko92iJW5B0xRPcDmaBI+C1luaAZJhZLgm5aaig1MNzrHMNWubCx07Hj1nUjYLrwSiwLx3rbpj1WMdaWWkUPMHxopb58BuddNoWsduNZdoOsxhhi1aK15wrgov5XbOWPdHEsVgEKwz/ecqWCA6WO6NgbxYJfuJYLuXlLGhV1Aioihi33Mh/AQYAKzLFdIUE04QAAAAASUVORK5CYII=";
        // This guard must come before the switch: a Java string switch on null throws
        // NullPointerException, so null types return the default image here.
        if (loginType == null) {
            return data;
        }
        // The phone check runs on the display name and overrides the stored loginType. An account
        // whose name passes it gets typeIndex 0 whatever type it was saved with.
        if (ApkUtils.isPhoneAccount(accountInfo.getDisplayName())) {
            loginType = "\u624b\u673a";
        }
        // -1 means no case matched. It then falls through every if below, just like index 2, so
        // the default data is returned.
        int typeIndex = -1;
        switch (loginType) {
            case "QQ":
                typeIndex = 3;
                break;
            case "\u5e10\u53f7":
                typeIndex = 2;
                break;
            case "\u5fae\u4fe1":
                typeIndex = 4;
                break;
            case "\u624b\u673a":
                typeIndex = 0;
                break;
            case "\u624b\u673aDT":
                typeIndex = 1;
                break;
            default:
                break;
        }
        // Index 2 and unknown types keep the default icon
        if (typeIndex == 0 || typeIndex == 1) {
            data = "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo5MkY2N0FEODZEMjIxMUU3ODMzMDlBQjI3QkRDMTI2QiIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo5MkY2N0FEOTZEMjIxMUU3ODMzMDlBQjI3QkRDMTI2QiI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjkyRjY3QUQ2NkQyMjExRTc4MzMwOUFCMjdCREMxMjZCIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjkyRjY3QUQ3NkQyMjExRTc4MzMwOUFCMjdCREMxMjZCIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+WvRF3wAAAhdJREFUeNpi/P//P8NgBizEKNq4uI8RSCkDsQAQ/6XQTkYo/R6I7/vHFuFXTCgEgY7TB1KrgViVBgF0AYgjgY68QZYDgY7TAVKXkYT2AjE7EDNR4Kh/UGyHJKYIdOQDkqIY6DiQIy5CuTOAOBdoyB9qBR3QfDYgtQAUgqCoRop6FIAvJHSh8h+AOIuajgMBoHm/gFQ0EP/Cpw6fA8Wh9CmgYTTJ6lBzX5PrwN9IaYYmABjNhNyAVxIWaswDWQ4yMQxyMOrAUQeOOnDUgaMOHHXgqANHHUixA7/RynJoj+4Ppd1ORWDDUoFGbgS1NXkpdaAetFMzaDvuoCh4CG36UzPN/oN2KzTwmUuMAw8CsQuNAgjU1XwKxJKUOPA3oeEJCsB/YPr+R2kUE91pAloGii5HIN4B9NR9ItRT1KsjtQsJGsq4DsTTgPgekG822ArqRWj8VfRyILGjClPR+J20LmbY0EYYCIEeaKEbB8QTgXg6kfrIrkk+Q2kjIqstUEjXAdNeHbG5HqQOqF6Y3Cg+C6UlgYbEkli/EpuxioEUF96CksAAZhiQWgnlrgHiPdCoZ8Lj4ZVARz7DYZ4WkHKDJhsfIPaASjkB9ewnuRwEaloFNJSTATLQGALFBAt2IJ6CQ64ViAPQxAJxOY6oghqoeSHQkZsZIAOaXAz4h+NAIXgCj3wuEM+GlgxfgPgi0PxPZEfxYAAAAQYAGLaaySiJxgkAAAAASUVORK5CYII=";
        } else if (typeIndex == 3) {
            data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpDMjRGODRGRERGMDQxMUU3ODMxRkY5N0YzQTY4NDVGNCIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpDMjRGODRGRURGMDQxMUU3ODMxRkY5N0YzQTY4NDVGNCI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkMyNEY4NEZCREYwNDExRTc4MzFGRjk3RjNBNjg0NUY0IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkMyNEY4NEZDREYwNDExRTc4MzFGRjk3RjNBNjg0NUY0Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+W6vMUAAAAgdJREFUeNqsljlIJFEQhnvGAWVX12MCURzQRETxwj0iA0HERMUjUjQQQxOFNRGMRMQLXdhMA9dsQVAUQbxBUDDwYCMDRVDwVnY3EHHQr6BGGrGn6ekp+Ka6p7vr71fvVb32zPwaNmzMA1+gB8rgg/5/D70wWdPceW35sI1APhzo8QAswJWK5MIYJMEKVCL05ESgHJb0rdfDvEQynKpoLCKP5os+i4cyNXganIcbIgHvcB9np0b2dXSJ5utei+eOocsu+Bsrgk8ItdoJ5KsfdBBcRvKMa4QJO4HvsG1EZr/lh1EkhhOoh9VIojOKIE4mucFKoFhXQ78RuXXDkJXAHPTBPxcCo1IbpCnpPQFZNfGGOwuavVkgC0pg2aVAKKbffCLVeKRVO+cmuk50ldbSq8At/LRpCU5E5nW5fvZq0xJrN6JrEm9HBKZh04i+TYRSlANN0rCgzm1U0uKFdNL0wOmGCPyHWvXTUXhzKdYzRAplyYtAtRbHpN7Q4lLgB/yFPbiR/WANUuESOnRFHTpteJIa3DgUkJ4EzqV9/wltOJfqY9Rv6WYUdKAh91dIWgjuR2TvbSV7dEcq1eOgw7X/CBkcBuAakRSrdh2wiBGrXxayRU5JKiBOUyMp8oDP1Mti3tv0M7XEZV4WdS7koTzdJwz9kmiDb3ACu3ChbV7+y4avjGZHbn4RYAAGxYtIVb4zPwAAAABJRU5ErkJggg==";
        } else if (typeIndex == 4) {
            data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6MjY0MTAyRkFGMTExMTFFN0I3MkNEQjhGOEM1REJGMzkiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6MjY0MTAyRjlGMTExMTFFN0I3MkNEQjhGOEM1REJGMzkiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkMyNEY4NEZEREYwNDExRTc4MzFGRjk3RjNBNjg0NUY0IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkMyNEY4NEZFREYwNDExRTc4MzFGRjk3RjNBNjg0NUY0Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+t5qNygAAAopJREFUeNrUlk1IlFEUhmfGykrHtLRAN7UIMRJMojZBtTaMqIiIQIhQgrCEQtGIfogCJyJcRAlBLopgQMuoKDUSKgikWgT9WtKAtglNLX9qek68E5ePcX4WLrrw8N3vzp1zzr3nPWfGH41GfbM5Ar5ZHnM62s5719bBRiiBefBTzwz4DE/hIfywzVv31iV24Mzz4BCUwgu4AQPwHebDMiiDHeKSnKXkoBDOwAg0wJs4ez/AE7gKe6AJLkNHshws0OYhOCzjBZAfZ28R/IJWuAAHuOINyRxUyuAJfbkcHsF1WOrs3Qa9cFbvD6AN9uEkM5GDzXATxp1ryxZ+z3XmePJ2S7mrmMmBv/1ayCI9Dm+d9RUwBV88DgqVJ1PYeu0z1U1ADzyHxyhr1D2ByXDU47jfY9zGtIwfVa4WmzGohVOysRNauLJNblR2f1kp1EwxnNZJ62IBOHXQhWGztxuOMF/CZ+GAdL46ifFsKa0PGmU8X8X3d2DQ8pOJUUt8CKpZKw9IMbtUTDONShlr1vsWeCZlmXH77hUIMw/ipJv5XagKSAnDiixeb8pQBXcq8T7tfw3f9P5beXuveUxhuXZnY3ASzukaQlr7pzQV44Cz1it8ysMkj3pPYF8hEtN0RK3CjK9U1Hbsj3IwVw0vnWHiWeQWTYEirYEgRHUSk/EatZDuNBxYneS4DkoU6Su4DZNqFZaXLlMF3NfdJxwkOpfHfusQrgMz2g6DztqQni9hueqgKZETjOcpp9Z9w66DSJLALqowLVd3JO9PpiwVWJGquUpXfJDkT1gvSvdX0JrjdpOgetCYBLFQRbsW7mH8mPcXLdXRI1Ypb0F14nfqtkaWnQon0/7//l/FHwEGAKc/tlAPabcNAAAAAElFTkSuQmCC";
        }
        return data;
    }

    /**
     * Deletes the account at pos and then reselects the new first account, not the neighbour of
     * pos. Both branches end with notifyDataSetChanged on the adapter, and the list redraws
     * correctly because the adapter shares AccountList.accounts.
     */
    public final void onAccountDeleted(int pos) {
        // The int is boxed with new Integer because the proxy takes Object[]. Its paired class is
        // Integer.TYPE to describe the primitive parameter.
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 527, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Deletion must happen before size() and get(0) are read. Reading them first would
        // reselect the account being removed.
        AccountList.deleteAccount(this.controller, pos);
        int listLen = AccountList.accounts.size();
        // With at least one account left, the first entry becomes the selection and every
        // loginInfo field is overwritten from it, as in the constructor.
        if (listLen > 0) {
            SavedAccount info = AccountList.accounts.get(0);
            this.layout.selectedName.setText(info.getDisplayName());
            this.layout.iconView.setImageBitmap(Base64ImageDecoder.decode(getIconData(info)));
            LoginInfo2 li = LoginActivity.loginInfo;
            li.name = info.name;
            li.password = info.password;
            li.displayName = info.getDisplayName();
            li.loginType = info.loginType;
            li.userId = info.userId;
            li.extra = info.extras;

            // Only lists shorter than three entries get new layout params. The height argument is
            // listLen * 80, so two accounts give 160 and one gives 80. Lists of three or more keep
            // their current params.
            if (listLen < 3) {
                RelativeLayout.LayoutParams smallLayout = LayoutHelper.relativeParams(1, listLen * 80);
                // Margins are converted through DensityUtil.px, with 38 on the left and right, 268
                // on top and 0 at the bottom.
                smallLayout.setMargins(DensityUtil.px(38), DensityUtil.px(268), DensityUtil.px(38), DensityUtil.px(0));
                layout.accountList.setLayoutParams(smallLayout);
            }
        } else {
            TextView selectedName = layout.selectedName;
            // The null check guards only the text view and the name reset. The password,
            // displayName, loginType and extra resets below run either way.
            if (selectedName != null) {
                selectedName.setText("");
                LoginActivity.loginInfo.name = "";
            }
            LoginInfo2 li3 = LoginActivity.loginInfo;
            li3.password = "";
            li3.displayName = "";
            li3.loginType = "";
            li3.extra = null;
            // Runs after loginInfo is cleared, so the next page starts with empty credentials
            // apart from userId.
            this.controller.showPage(new int[]{11});
        }
        ((AccountAdapter) layout.accountList.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Starts one request through RequestManager with a WxLoginHandler bound to this page. It
     * returns early when the proxy isSupported or when BroadcastPage.isRequesting already marks a
     * request in flight.
     */
    public final void loadAccounts(boolean f) {
        // The boolean is boxed as a Byte of 1 or 0, paired with Boolean.TYPE in the signature
        // array.
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (f ? 1 : 0))}, this, changeQuickRedirect, false, 528, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || BroadcastPage.isRequesting) {
            return;
        }
        // The shared static flag is set before the request is issued. A second call arriving
        // meanwhile sees true and returns without sending a duplicate request.
        BroadcastPage.isRequesting = true;
        RequestManager.getInstance().request(this.controller, new WxLoginHandler(this, false));
    }

    @Override
    public final void showMessage2(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 524, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LoginLayout loginLayout = this.layout;
        // Without this check, setText and the scroll calls would dereference a null historyView.
        if (loginLayout.historyView == null) {
            return;
        }
        loginLayout.historyView.setText(str);
        // The empty string is compared with "".equals(str), so a null str fails the check and
        // takes the visible-and-scroll path rather than throwing.
        if (!"".equals(str)) {
            this.layout.hintView.setVisibility(View.VISIBLE);
            this.layout.historyView.startScroll();
            return;
        }
        // INVISIBLE rather than GONE keeps hintView's space in the layout, so the surrounding
        // views do not shift when the message clears.
        this.layout.hintView.setVisibility(View.INVISIBLE);
        this.layout.historyView.stopScroll();
    }
}
