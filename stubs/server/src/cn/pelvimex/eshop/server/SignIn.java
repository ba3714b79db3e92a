// Part of the backend stand-in (BackendServer): sign-in, SMS and picture codes, invite codes and
// login passwords.
package cn.pelvimex.eshop.server;

import java.util.LinkedHashMap;
import java.util.Map;

class SignIn {
    static void register(final BackendServer server) {
        server.route("GET", "common/inviteNoIsRight", request -> BackendServer.ok(inviter(server, request.param("inviteNo")) != null));
        server.route("GET", "common/isBindInviteNo", request -> {
            BackendServer.Account account = server.accounts.get(request.param("phone"));
            return BackendServer.ok(account != null && account.invitedBy != null);
        });
        server.route("GET", "common/sms/token", request -> {
            String salt = server.seed().get("smsSignSalt").getAsString();
            String phone = request.param("phone");
            if (!BackendServer.md5(salt + phone + request.param("ts")).equals(request.param("code"))) {
                return BackendServer.fail("签名错误");
            }
            return BackendServer.ok(server.newSmsToken(phone));
        });
        server.route("GET", "common/pictureCode", request -> {
            server.newPictureCode(request.param("phone"));
            return BackendServer.ok(server.url() + "picture/" + request.param("phone") + ".png");
        });
        server.route("GET", "common/smscode", request -> {
            String phone = request.param("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return BackendServer.fail("请输入有效的手机号");
            }
            if (!request.param("smsToken").isEmpty()) {
                if (!server.useSmsToken(phone, request.param("smsToken"))) {
                    return BackendServer.fail("短信令牌无效");
                }
            } else if (!server.usePictureCode(phone, request.param("pictureCode"))) {
                return BackendServer.fail("图形验证码错误");
            }
            if (!request.param("templateType").equals("login") && !server.accounts.containsKey(phone)) {
                return BackendServer.fail("该手机号未注册");
            }
            server.sendSmsCode(phone);
            return BackendServer.ok(true, "验证码已发送");
        });
        server.route("POST", "account/login", request -> {
            String phone = request.param("phone");
            BackendServer.Account account = server.accounts.get(phone);
            if (request.param("loginType").equals("0")) {
                if (account == null || account.password == null || !account.password.equals(request.param("password"))) {
                    return BackendServer.fail("账号或密码错误");
                }
            } else {
                if (!server.useSmsCode(phone, request.param("vCode"))) {
                    return BackendServer.fail("验证码错误");
                }
                if (account == null) {
                    account = new BackendServer.Account();
                    account.id = String.valueOf(server.accounts.size() + 1);
                    account.phone = phone;
                    account.name = phone;
                    account.inviteNo = String.valueOf(100000 + server.accounts.size());
                    server.accounts.put(phone, account);
                }
            }
            boolean boundNow = false;
            String inviteNo = request.param("inviteNo");
            BackendServer.Account inviter = inviter(server, inviteNo);
            if (account.invitedBy == null && inviter != null && inviter != account) {
                account.invitedBy = inviteNo;
                boundNow = true;
            }
            account.token = server.newToken();
            Map<String, Object> user = user(account);
            user.put("bindInviteStatus", boundNow);
            return BackendServer.ok(user, "登录成功");
        });
        server.route("GET", "account", request -> request.account == null ? BackendServer.needLogin() : BackendServer.ok(user(request.account)));
        for (final String purpose : new String[]{"forgetPassword", "updatePassword"}) {
            server.route("POST", "account/" + purpose + "/check", request -> {
                String phone = request.param("phone");
                if (purpose.equals("updatePassword") && (request.account == null || !request.account.phone.equals(phone))) {
                    return BackendServer.needLogin();
                }
                if (!server.accounts.containsKey(phone)) {
                    return BackendServer.fail("该手机号未注册");
                }
                if (!server.useSmsCode(phone, request.param("vCode"))) {
                    return BackendServer.fail("验证码错误");
                }
                server.allowReset(purpose, phone);
                return BackendServer.ok(null, "验证成功");
            });
            server.route("POST", "account/" + purpose + "/update", request -> {
                String phone = request.param("phone");
                if (purpose.equals("updatePassword") && (request.account == null || !request.account.phone.equals(phone))) {
                    return BackendServer.needLogin();
                }
                if (request.param("password").isEmpty() || !request.param("password").equals(request.param("repeatPassword"))) {
                    return BackendServer.fail("两次输入的密码不一致");
                }
                if (!server.useReset(purpose, phone)) {
                    return BackendServer.fail("请先验证手机号");
                }
                server.accounts.get(phone).password = request.param("password");
                return BackendServer.ok(null, "密码设置成功");
            });
        }
    }

    private static BackendServer.Account inviter(BackendServer server, String inviteNo) {
        for (BackendServer.Account account : server.accounts.values()) {
            if (account.inviteNo != null && account.inviteNo.equalsIgnoreCase(inviteNo)) {
                return account;
            }
        }
        return null;
    }

    /** The account as the app's User bean reads it. */
    static Map<String, Object> user(BackendServer.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("token", account.token);
        user.put("name", account.name);
        user.put("phone", account.phone);
        user.put("sex", account.sex);
        user.put("inviteNo", account.inviteNo);
        user.put("hasPassword", account.payPassword != null);
        user.put("bindInviteStatus", account.invitedBy != null);
        user.put("score", account.score);
        user.put("cashBackCoin", account.cashBackCoin);
        user.putAll(account.extra);
        return user;
    }
}
